/*
 * Resets the signed-in user's password. It shows the stored phone, requests a verification code,
 * then takes the code and the new password twice. Submit is enabled only while all three fields
 * are non-empty. A tap runs checkInput before asking the presenter to reset. The presenter reports
 * back through the code and submit callbacks, each of which hides the loading indicator.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.presenter.SettingPasswordPresenter;
import com.qualezo.note.util.StringUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.view.SettingPasswordView;

import io.rong.imkit.picture.tools.ToastUtils;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivitySettingPasswordBinding;

public class SettingPasswordActivity extends BaseActivity<SettingPasswordPresenter, ActivitySettingPasswordBinding> implements SettingPasswordView {
    @Override
    protected SettingPasswordPresenter createPresenter() {
        return new SettingPasswordPresenter(this);
    }

    //启动    当前activity
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, SettingPasswordActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.tvSettingPasswordPhone.setText(UserManager.getUserPhone());
        // tv_setting_time goes to the base class; onClick below handles its id by requesting a
        // code.
        getOnClicksViewList(mBinding.tvSettingTime);
    }

    @Override
    public void setListener() {
        super.setListener();
        // The code field gets a numeric keyboard.
        mBinding.tvSettingVerificationCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.layoutTitleSettingPassword.setOnClickListener(() -> finish());
        // Each of the three fields recomputes the submit button's state after every edit.
        mBinding.tvSettingVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshButtonStatus();
            }
        });

        // DigitsKeyListener drops any character not in getAcceptedChars, so only letters, digits
        // and the listed punctuation can be entered. getInputType reports a password variation.
        mBinding.etSettingPasswordInputPassword.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                String symbols = "01234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ!-¥）（；：？！，。《》～“”!$%^&*()_:;\"',<>?.!$%^&*()_:;\"',<.>";
                char[] chars = symbols.toCharArray();
                return chars;
            }

        });
        mBinding.etSettingPasswordInputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshButtonStatus();
            }
        });

        // Uses the same accepted set as the first password field, so both fields accept identical
        // characters.
        mBinding.etSettingPasswordConfirm.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                String symbols = "01234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ!-¥）（；：？！，。《》～“”!$%^&*()_:;\"',<>?.!$%^&*()_:;\"',<.>";
                char[] chars = symbols.toCharArray();
                return chars;
            }

        });
        mBinding.etSettingPasswordConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshButtonStatus();
            }
        });
        mBinding.tvSettingPasswordSubmit.setOnClickListener(this);
    }

    /**
     * The button is enabled only when the code, the password and the confirmation are all
     * non-empty. Example: code "1234" and a password with an empty confirmation leaves it
     * disabled.
     */
    private void refreshButtonStatus() {
        if (TextUtils.isEmpty(mBinding.tvSettingVerificationCode.getText().toString())) {
            mBinding.tvSettingPasswordSubmit.setEnabled(false);
        } else if (TextUtils.isEmpty(mBinding.etSettingPasswordInputPassword.getText().toString())) {
            mBinding.tvSettingPasswordSubmit.setEnabled(false);
        } else if (TextUtils.isEmpty(mBinding.etSettingPasswordConfirm.getText().toString())) {
            mBinding.tvSettingPasswordSubmit.setEnabled(false);
        } else {
            mBinding.tvSettingPasswordSubmit.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // resetPassword runs only after checkInput passes and sends the stored phone, the code
            // and the first password; the confirmation is used only for comparison.
            case R.id.tv_setting_password_submit://提交数据
                if (checkInput()) {
                    mPresenter.resetPassword(UserManager.getUserPhone(), mBinding.tvSettingVerificationCode.getText().toString(), mBinding.etSettingPasswordInputPassword.getText().toString());
                }
                break;
            // Requests a code for the stored phone and shows loading; getVerificationCodeSuccess
            // hides it.
            case R.id.tv_setting_time://获取验证码
                mPresenter.getVerificationCode(UserManager.getUserPhone());
                showLoading();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, with one toast each: code format,
     * password format, confirmation format, then equality. The format rules live in StringUtil.
     * Example: a valid code with password "abc" shows only the password-format message.
     */
    private boolean checkInput() {
        String verification = mBinding.tvSettingVerificationCode.getText().toString();
        String password = mBinding.etSettingPasswordInputPassword.getText().toString();
        String passwordAgain = mBinding.etSettingPasswordConfirm.getText().toString();
        if (!StringUtil.checkVerfyCode(verification)) {
            ToastUtils.s(this, "验证码输入错误");
            return false;
        } else if (!StringUtil.checkPassword(password)) {
            ToastUtils.s(this, "输入的密码格式错误，密码格式为8-16位的大小写字母，数字及符号");
            return false;
        } else if (!StringUtil.checkPassword(passwordAgain)) {
            ToastUtils.s(this, "再次输入的密码格式错误，密码格式为8-16位的大小写字母，数字及符号");
            return false;
        } else if (!password.equals(passwordAgain)) {
            ToastUtils.s(this, "两次输入的密码不同，请重新输入！");
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void getVerificationCodeSuccess() {
        mBinding.tvSettingTime.onStart();
        hideLoading();
    }

    @Override
    public void getVerificationCodeFailure(String errorMsg) {//验证码获取失败
        hideLoading();
    }

    @Override
    public void submitSuccess(BaseStringBean result) {
        hideLoading();
        ToastUtil.showToast(result.getData());
        finish();
    }

    @Override
    public void submitFailure(String errorMessage) {
        hideLoading();
        ToastUtil.showToast(errorMessage);
    }
}
