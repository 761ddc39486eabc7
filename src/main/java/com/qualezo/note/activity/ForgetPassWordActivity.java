/*
 * Lets a user reset the password with a phone number, an SMS verification code and a new password
 * typed twice. Each of the four fields has a text watcher and a focus listener. They store its
 * text or focus flag, toggle its clear icon and re-check whether the submit button is enabled.
 * Get-code and submit clicks go to ForgetPassWordPresenter after local checks, with a loading
 * dialog shown. The presenter reports back through the ForgetPassWordView callbacks at the end,
 * and each of them hides that dialog.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.presenter.ForgetPassWordPresenter;
import com.qualezo.note.util.StringUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.view.ForgetPassWordView;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityForgetPassWordBinding;

public class ForgetPassWordActivity extends BaseActivity<ForgetPassWordPresenter, ActivityForgetPassWordBinding>
        implements ForgetPassWordView {
    /**
     * Latest text of each field, stored by the watchers for checkAbleLogin; each is null until its
     * field is first edited.
     */
    private String phone;
    private String verificationCode;
    private String p1;
    private String p2;
    /**
     * Focus flags set by the focus listeners. A clear icon shows only while its field is focused
     * and non-empty.
     */
    private boolean hasFocusP1;
    private boolean hasFocusP2;
    private boolean hasFocusPhone;
    private boolean hasFocusVerificationCode;

    //启动该页面
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, ForgetPassWordActivity.class));
    }

    @Override
    protected ForgetPassWordPresenter createPresenter() {
        return new ForgetPassWordPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitleForgetPassWord.setTitle(getString(R.string.forget_pass_word));
        // The four clear icons are passed here; their clicks are matched by id in onClick.
        getOnClicksViewList(mBinding.ivCleanPassWord,
                mBinding.ivCleanPassWordConfirm,
                mBinding.ivCleanPhoneNumber,
                mBinding.ivCleanVerificationCode);
    }

    @Override
    public void setListener() {
        super.setListener();
        //标题监听返回
        mBinding.layoutTitleForgetPassWord.setOnClickListener(() -> finish());
        //只允许输入数字
        mBinding.etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The phone and code fields take digits only.
        mBinding.etVerificationCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        //获取验证码的点击事件
        mBinding.tvGetVerificationCode.setOnClickListener(view -> onClickGetVerificationCode());
        //提交的点击事件
        mBinding.tvForgetPassWordSubmit.setOnClickListener(view -> onClickSubmit());
        //设置输入手机号框监听
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon check reads the field's own text, not the stored copy, so it can run
                // before phone is updated.
                checkCleanPhoneShow();
                phone = s.toString();
                checkAbleLogin();
            }
        });
        //验证码输入框
        mBinding.etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCleanVerificationShow();
                verificationCode = s.toString();
                checkAbleLogin();
            }
        });
        //密码输入框监听
        mBinding.etPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCleanP1Show();
                p1 = s.toString();
                checkAbleLogin();
            }
        });
        //确定密码输入框监听
        mBinding.etPassWordConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCleanP2Show();
                p2 = s.toString();
                checkAbleLogin();
            }
        });

        // Each focus change updates its flag first, then recomputes that field's clear icon, which
        // reads the flag.
        mBinding.etPhone.setOnFocusChangeListener((view, hasFocus) -> {
            hasFocusPhone = hasFocus;
            checkCleanPhoneShow();
        });
        mBinding.etVerificationCode.setOnFocusChangeListener((view, hasFocus) -> {
            hasFocusVerificationCode = hasFocus;
            checkCleanVerificationShow();
        });
        mBinding.etPassWord.setOnFocusChangeListener((view, hasFocus) -> {
            hasFocusP1 = hasFocus;
            checkCleanP1Show();
        });
        mBinding.etPassWordConfirm.setOnFocusChangeListener((view, hasFocus) -> {
            hasFocusP2 = hasFocus;
            checkCleanP2Show();
        });

    }

    private void checkCleanPhoneShow() {
        String hasText = mBinding.etPhone.getText().toString();
        // Example: one character typed with focus shows the icon; leaving the field hides it even
        // though text remains.
        mBinding.ivCleanPhoneNumber.setVisibility(hasText.length() > 0 && hasFocusPhone ? View.VISIBLE : View.GONE);
    }

    private void checkCleanVerificationShow() {
        String hasText = mBinding.etVerificationCode.getText().toString();
        mBinding.ivCleanVerificationCode.setVisibility(hasText.length() > 0 && hasFocusVerificationCode ? View.VISIBLE : View.GONE);
    }

    private void checkCleanP1Show() {
        String hasText = mBinding.etPassWord.getText().toString();
        mBinding.ivCleanPassWord.setVisibility(hasText.length() > 0 && hasFocusP1 ? View.VISIBLE : View.GONE);
    }

    private void checkCleanP2Show() {
        String hasText = mBinding.etPassWordConfirm.getText().toString();
        mBinding.ivCleanPassWordConfirm.setVisibility(hasText.length() > 0 && hasFocusP2 ? View.VISIBLE : View.GONE);
    }

    /**
     * 手机号、验证码和两次输入的密码长度都符合要求时，提交按钮才可用
     */
    private void checkAbleLogin() {
        // Example: an 11-character phone and a 6-character code pass the first check. Passwords of
        // 8 and 16 characters pass the second, but a 7- or 17-character one leaves the button
        // disabled. Whether the two passwords match is checked only in onClickSubmit.
        boolean phoneNotNull = phone != null && phone.length() == 11 && verificationCode != null && verificationCode.length() >= 6;
        boolean pNotNull = p1 != null && p1.length() >= 8 && p1.length() <= 16&& p2 != null && p2.length() >= 8 && p2.length() <= 16;
        if (phoneNotNull && pNotNull) {
            mBinding.tvForgetPassWordSubmit.setSelected(true);
            mBinding.tvForgetPassWordSubmit.setEnabled(true);
        } else {
            mBinding.tvForgetPassWordSubmit.setSelected(false);
            mBinding.tvForgetPassWordSubmit.setEnabled(false);
        }
    }

    //提交的点击事件
    private void onClickSubmit() {
        //获取输入框内的文本
        String phoneNumber = mBinding.etPhone.getText().toString();
        String verification = mBinding.etVerificationCode.getText().toString();
        String pass1 = mBinding.etPassWord.getText().toString();
        String pass2 = mBinding.etPassWordConfirm.getText().toString();
        //判断每个输入框的状态
        if (phoneNumber.length() == 0) {
            ToastUtil.showToast(getString(R.string.input_phone_number));
            return;
        }

        if (verification.length() == 0){
            ToastUtil.showToast(getString(R.string.input_verification_code));
            return;
        }

        // The two password entries must be identical before the request is sent.
        if(!pass1.equals(pass2)){
            ToastUtil.showToast("两次密码不一致");
            return;
        }

        //提交并显示加载框
        mPresenter.submit(phoneNumber,verification,pass1);
        showLoading();
    }

    private void onClickGetVerificationCode() {
        String phoneNumber = mBinding.etPhone.getText().toString();
        // StringUtil.isPhone decides whether the number is valid. The dialog opened here is closed
        // by getVerificationCodeSuccess or getVerificationCodeFailure.
        if (StringUtil.isPhone(phoneNumber)) {
            showLoading();
            mPresenter.getVerificationCode(phoneNumber);
        } else {
            ToastUtil.showToast(getString(R.string.input_right_phone_number));
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Clearing sets the text to empty, which fires that field's watcher: the stored value
        // becomes empty, the icon hides and the submit button is re-checked.
        switch (view.getId()) {
            case R.id.iv_clean_phone_number:
                mBinding.etPhone.setText("");
                break;
            case R.id.iv_clean_pass_word:
                mBinding.etPassWord.setText("");
                break;
            case R.id.iv_clean_pass_word_confirm:
                mBinding.etPassWordConfirm.setText("");
                break;
            case R.id.iv_clean_verification_code:
                mBinding.etVerificationCode.setText("");
                break;
        }
    }


    @Override
    public void submitSuccess(BaseStringBean baseStringBean) {
        hideLoading();
        // Shows the data string of the server reply, then closes the page.
        ToastUtil.showToast(baseStringBean.getData());
        finish();
    }

    @Override
    public void submitFailure(String failureMsg) {
        hideLoading();
        ToastUtil.showToast(failureMsg);
    }

    @Override
    public void getVerificationCodeSuccess() {
        hideLoading();
        ToastUtil.showToast("发送成功");
        // Moves focus to the code field, which also runs its focus listener and updates its clear
        // icon.
        mBinding.etVerificationCode.requestFocus();
    }

    @Override
    public void getVerificationCodeFailure(String failureMsg) {
        hideLoading();
        ToastUtil.showToast(failureMsg);
    }
}
