/*
 * Backs the interactive message list through InteractiveMessageModel. It pages messages in, resets
 * the window data, and deletes a single comment. Every reply is handed to a matching view
 * callback, and it is skipped if the view was dropped before the reply arrives.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.InteractiveMessageBean;
import com.qualezo.note.model.InteractiveMessageModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.InteractiveMessageView;

/**
 * Presenter of the InteractiveMessage screen: sends its requests through InteractiveMessageModel
 * and hands each result to the view while it is attached.
 */
public class InteractiveMessagePresenter extends BasePresenter<InteractiveMessageView, InteractiveMessageModel> {

    public InteractiveMessagePresenter(InteractiveMessageView view) {
        super(view);
    }

    @Override
    public InteractiveMessageModel getModel() {
        return new InteractiveMessageModel();
    }

    /**
     * page and size are strings passed to the model untouched, and no numeric check is made here.
     * Each page's bean goes whole to getDataSuccess.
     */
    public void getData(String page, String size) {
        mModel.getData(page, size, new IResponseView<InteractiveMessageBean>() {
            @Override
            public void onSuccess(InteractiveMessageBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getDataSuccess(result);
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

    /**
     * Takes no arguments. Success is reported through resetSuccessAll with the string bean, and
     * failure through resetFailure with the message.
     */
    public void resetWindowData() {
        mModel.resetWindowData(new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.resetSuccessAll(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.resetFailure(errorMsg);
                }
            }
        });
    }

    /**
     * commentId is captured and returned with the boolean bean, so the view knows which comment
     * the reply is for. When several deletes are pending, each callback carries its own id.
     */
    public void deleteData(String commentId) {
        mModel.deleteData(commentId, new IResponseView<BaseBooleanBean>() {
            @Override
            public void onSuccess(BaseBooleanBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.deleteSuccess(result, commentId);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.deleteFailure(errorMsg);
                }
            }
        });
    }
}
