/*
 * Handles a password reset by phone. getVerificationCode asks for a code to be sent, and then
 * resetPassword submits the phone number, that code and the new password. Each call forwards the
 * model's reply to the view if the view is still attached.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.model.SettingPasswordModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.SettingPasswordView;

/**
 * Presenter of the SettingPassword screen: sends its requests through SettingPasswordModel and
 * hands each result to the view while it is attached.
 */
public class SettingPasswordPresenter extends BasePresenter<SettingPasswordView, SettingPasswordModel> {

    public SettingPasswordPresenter(SettingPasswordView view) {
        super(view);
    }

    @Override
    public SettingPasswordModel getModel() {
        return new SettingPasswordModel();
    }

    /**
     * The code argument is the verification code. Inside onFailure, the callback's own code
     * parameter, which is the error code, hides it.
     */
    public void resetPassword(String phone, String code, String password) {
        mModel.resetPassword(phone, code, password, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.submitSuccess(result);
                }
            }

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
                    // Success carries no data to the view; the reply body is never read.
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
