/*
 * Loads the student tasks for a date and type through CommentModel and delivers them to
 * CommentView while it is attached.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.CommentBean;
import com.qualezo.note.model.CommentModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.CommentView;

/**
 * Presenter of the Comment screen: sends its requests through CommentModel and hands each result
 * to the view while it is attached.
 */
public class CommentPresenter extends BasePresenter<CommentView, CommentModel> {

    public CommentPresenter(CommentView view) {
        super(view);
    }

    @Override
    public CommentModel getModel() {
        return new CommentModel();
    }

    /**
     * The type argument is captured by the callback and returned with the result, so when several
     * types are requested the view can tell the replies apart; the date string is passed through
     * unchanged.
     */
    public void getStudentTask(String date, int type) {
        mModel.getStudentTask(date, type, new IResponseView<CommentBean>() {
            @Override
            public void onSuccess(CommentBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getDataSuccess(result, type);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getDataFailure(errorMsg);
                }
            }
        });
    }
}
