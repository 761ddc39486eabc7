/*
 * Reports one add-or-delete result: a server bean on success, message text on failure.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseStringBean;

/**
 * View of GroupManagerListActivity; its presenter calls these on the main thread.
 */
public interface GroupManagerListView extends IBaseView {

    void addOrDeleteSuccess(BaseStringBean bean);

    void addOrDeleteFailure(String errorMsg);
}
