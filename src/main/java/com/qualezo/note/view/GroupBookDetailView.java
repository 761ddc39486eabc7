/*
 * Callbacks for a group book's detail: loading its pictures, deleting and adding corrections. Only
 * loading has its own failure; the other actions share failure.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.GroupBookPicBean;
import com.qualezo.note.bean.VoiceBean;

/**
 * View of GroupBookDetailActivity; its presenter calls these on the main thread.
 */
public interface GroupBookDetailView extends IBaseView {

    void onGetBookDetailSuccess(GroupBookPicBean entity);

    void onGetBookDetailFail(String errorMsg);

    void deleteCorrectingSuccess(BaseBooleanBean bean, String id);

    void correctingTaskSuccess(VoiceBean bean);

    void failure(String errorMsg);
}
