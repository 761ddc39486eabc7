/*
 * Callbacks for password reset: requesting a verification code and submitting, each reporting
 * success or failure text.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseStringBean;

/**
 * View of ForgetPassWordActivity; its presenter calls these on the main thread.
 */
public interface ForgetPassWordView extends IBaseView {

    void submitSuccess(BaseStringBean baseStringBean);

    void submitFailure(String failureMsg);

    void getVerificationCodeSuccess();

    void getVerificationCodeFailure(String failureMsg);
}
