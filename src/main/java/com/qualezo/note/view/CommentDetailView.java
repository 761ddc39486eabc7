/*
 * Callbacks for a comment detail screen: loading the detail and its stroke points, then pinning,
 * collecting, publishing, correcting and deleting a correction. Each ends as a success with a bean
 * or a failure with message text.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.WindowDetailBean;
import com.qualezo.note.room.DrawDot;

import java.util.ArrayList;

/**
 * View of CommentDetailActivity; its presenter calls these on the main thread.
 */
public interface CommentDetailView extends IBaseView {

    void getCommentDetailSuccess(WindowDetailBean dataBean);

    void getCommentDetailFailure(String errorMsg);

    /**
     * Stroke points come through three calls: a count, lists of DrawDot and a finished signal,
     * with a separate failure.
     */
    void getBookPointCountSize(int countSize);

    void getBookPointCodeSuccess(ArrayList<DrawDot> pointCodeBeans);

    void getBookPointCodeFinished();

    void getBookPointCodeFailure(String errorMsg);

    void topWindowSuccess(BaseBooleanBean bean);

    void topWindowFailure(String errorMsg);

    void collectionSuccess(BaseBooleanBean bean);

    void collectionFailure(String errorMsg);

    void publishSuccess(BaseBooleanBean bean);

    void publishFailure(String errorMsg);

    void correctingTaskSuccess(BaseStringBean bean);

    void correctingTaskFailure(String errorMsg);

    void deleteCorrectingSuccess(BaseBooleanBean bean, String id);

    void deleteCorrectingFailure(String errorMsg);
}
