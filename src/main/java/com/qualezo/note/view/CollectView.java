/*
 * Delivers the collection list as a CollectBean, or an error message when loading fails.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.CollectBean;

/**
 * View of CollectActivity; its presenter calls these on the main thread.
 */
public interface CollectView extends IBaseView {

    void getDataSuccess(CollectBean bean);

    void getDataFailure(String errorMsg);
}
