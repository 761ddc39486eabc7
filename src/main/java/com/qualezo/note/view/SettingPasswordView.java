/*
 * Callbacks for the two requests of setting a password: asking for a verification code, whose
 * success carries no data, and submitting.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseStringBean;

/**
 * View of SettingPasswordActivity; its presenter calls these on the main thread.
 */
public interface SettingPasswordView extends IBaseView {

    void getVerificationCodeSuccess();

    void getVerificationCodeFailure(String errorMsg);

    void submitSuccess(BaseStringBean result);

    void submitFailure(String errorMessage);
}
