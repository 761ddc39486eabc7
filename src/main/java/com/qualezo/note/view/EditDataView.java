/*
 * Reports a team rename: success passes the bean and the new name back, failure the message.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseStringBean;

/**
 * View of EditDataActivity; its presenter calls these on the main thread.
 */
public interface EditDataView extends IBaseView {

    void editTeamNameSuccess(BaseStringBean bean, String teamName);

    void editTeamNameFailure(String errorMsg);
}
