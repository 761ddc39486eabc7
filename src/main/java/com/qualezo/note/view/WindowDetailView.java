/*
 * Callbacks for a window detail screen: loading the detail and its comments, adding a comment, and
 * acting on the item. The actions are correcting, deleting a correction, pinning, deleting,
 * checking collection, liking and removing a collection. Every request has a success and a failure
 * method, and failures carry only an error text. Deleting a correction also passes a String id
 * with its bean, and adding a comment passes an isVoiceComment flag.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseBean;
import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.WindowDetailBean;
import com.qualezo.note.bean.WindowDetailCommentBean;

/**
 * View of WindowDetailActivity; its presenter calls these on the main thread.
 */
public interface WindowDetailView extends IBaseView {

    void deleteCorrectingSuccess(BaseBooleanBean bean, String id);

    void deleteCorrectingFailure(String errorMsg);

    void correctingTaskSuccess(BaseStringBean bean);

    void correctingTaskFailure(String errorMsg);

    void getWindowDetailSuccess(WindowDetailBean detailBean);

    void getWindowDetailFailure(String errorMsg);

    void getWindowCommentSuccess(WindowDetailCommentBean bean);

    void getWindowCommentFailure(String errorMsg);

    void addWindowCommentSuccess(BaseBean bean, boolean isVoiceComment);

    void addWindowCommentFailure(String errorMsg);

    void topWindowSuccess(BaseBooleanBean bean);

    void topWindowFailure(String errorMsg);

    void deleteSuccess(BaseBooleanBean bean);

    void deleteFailure(String errorMsg);

    void articleIsCollectionSuccess(BaseBooleanBean bean);

    void articleIsCollectionFailure(String errorMsg);

    void articleLikeSuccess(BaseBooleanBean bean);

    void articleLikeFailure(String errorMsg);

    void deleteCollectSuccess(BaseStringBean bean);

    void deleteCollectFailure(String errorMsg);
}
