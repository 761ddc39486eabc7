/*
 * Reports whether deleting a collected picture succeeded, with the server bean or an error
 * message.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseStringBean;

/**
 * View of CollectPictureDetailActivity; its presenter calls these on the main thread.
 */
public interface CollectPictureDetailView extends IBaseView {

    void deleteCollectSuccess(BaseStringBean bean);

    void deleteCollectFailure(String errorMsg);
}
