/*
 * Drives password recovery. getVerificationCode asks the model to send a code for a phone number,
 * and submit sends the phone, the code and the new password. Each reply goes to a matching success
 * or failure callback on the view, but only while the view is non-null.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.model.ForgetPassWordModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.ForgetPassWordView;

/**
 * Presenter of the ForgetPassWord screen: sends its requests through ForgetPassWordModel and
 * hands each result to the view while it is attached.
 */
public class ForgetPassWordPresenter extends BasePresenter<ForgetPassWordView, ForgetPassWordModel> {

    public ForgetPassWordPresenter(ForgetPassWordView view) {
        super(view);
    }

    @Override
    public ForgetPassWordModel getModel() {
        return new ForgetPassWordModel();
    }

    public void submit(String phone, String code, String password) {
        mModel.submit(phone, code, password, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.submitSuccess(result);
                }
            }

            // Inside this callback, code is the failure code from the response and shadows the
            // verification code parameter of submit. It is not forwarded; only errorMsg reaches
            // the view.
            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.submitFailure(errorMsg);
                }
            }
        });
    }

    public void getVerificationCode(String phone) {
        mModel.getVerificationCode(phone, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    // This success callback takes no data, so the result is not passed on to the
                    // view.
                    mView.getVerificationCodeSuccess();
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getVerificationCodeFailure(errorMsg);
                }
            }
        });
    }
}
