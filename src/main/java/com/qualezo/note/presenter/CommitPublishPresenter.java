/*
 * Supports publishing: it fetches a teacher list for a page of a book and submits pages of a book
 * with their groups through CommitPublishModel. Each result goes to CommitPublishView while the
 * view is attached.
 */
package com.qualezo.note.presenter;

import android.content.Context;

import com.qualezo.note.bean.BaseBean;
import com.qualezo.note.bean.CommitPublishParameterBean;
import com.qualezo.note.bean.PublishTeacherBean;
import com.qualezo.note.model.CommitPublishModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.CommitPublishView;

import java.util.List;

/**
 * Presenter of the CommitPublish screen: sends its requests through CommitPublishModel and hands
 * each result to the view while it is attached.
 */
public class CommitPublishPresenter extends BasePresenter<CommitPublishView, CommitPublishModel> {

    public CommitPublishPresenter(CommitPublishView view) {
        super(view);
    }

    @Override
    public CommitPublishModel getModel() {
        return new CommitPublishModel();
    }

    /**
     * Takes the page id and then the book id; the PublishTeacherBean comes back through
     * getMyTeamSuccess, and failures come through getMyTeamFailure.
     */
    public void getTeacherList(String pageId, String bookId) {
        mModel.getTeacherList(pageId, bookId, new IResponseView<PublishTeacherBean>() {
            @Override
            public void onSuccess(PublishTeacherBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getMyTeamSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getMyTeamFailure(errorMsg);
                }
            }
        });
    }

    /**
     * Page ids, book id and groups go to the model together in one request, as given, with no
     * check for empty lists.
     */
    public void submitTask(List<String> pageIds, String bookId, List<CommitPublishParameterBean.GroupBean> groups, Context context) {
        mModel.submitTask(pageIds, bookId, groups, new IResponseView<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    // The generic BaseBean result is forwarded unchanged, and the view reads its
                    // status.
                    mView.submitTaskSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                // Only the message text reaches submitTaskFailure.
                if (mView != null) {
                    mView.submitTaskFailure(errorMsg);
                }
            }
        });
    }
}
