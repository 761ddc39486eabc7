/*
 * Requests the wrong-question data through WrongQuestionModel and reports the outcome to the view:
 * success with the bean, or error with the message. The result is dropped when mView is null.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.WrongQuestionBean;
import com.qualezo.note.model.WrongQuestionModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.WrongQuestionView;

/**
 * Presenter of the WrongQuestion screen: sends its requests through WrongQuestionModel and hands
 * each result to the view while it is attached.
 */
public class WrongQuestionPresenter extends BasePresenter<WrongQuestionView, WrongQuestionModel> {

    public WrongQuestionPresenter(WrongQuestionView view) {
        super(view);
    }

    @Override
    public WrongQuestionModel getModel() {
        return new WrongQuestionModel();
    }

    public void getData() {
        // Takes no arguments, so every call fetches the same data. Nothing is cached here, and
        // each repeat call goes to the model again.
        mModel.getData(new IResponseView<WrongQuestionBean>() {
            @Override
            public void onSuccess(WrongQuestionBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    // The failure code stays with the base callback; the view sees only the
                    // message.
                    mView.error(errorMsg);
                }
            }
        });
    }
}
