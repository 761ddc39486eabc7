/*
 * Login screen with two modes sharing one phone field: password mode sends the phone and password,
 * while code mode first requests an SMS and then sends the phone and code. The mode is kept only
 * in the checked state of tvLoginMode. setLoginMode writes it, and isCodeMode and checkAbleLogin
 * read it on every text change to enable or disable the login button. A successful login saves the
 * user, connects chat with the saved token, and only then opens the main screen. The loading shown
 * by login is hidden on every exit path, including the chat callbacks.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.LoginBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.RongCloudLoginUtil;
import com.qualezo.note.util.StringUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.Utils;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityLoginBinding;

/**
 * Login with phone and password, or with phone and SMS code (an unknown phone is registered by the
 * server). The privacy box must be ticked. A user without a name yet is new: he goes on to fill in
 * his profile over the main screen.
 */
public class LoginActivity extends BaseActivity<IBasePresenter, ActivityLoginBinding> {

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, LoginActivity.class));
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.tvWelcome.setText(R.string.login_welcome);
        mBinding.tvWelcome2.setText(R.string.application_name);
        mBinding.tvPhoneRoaming.setText(R.string.login_phone_roaming);
        mBinding.tvLostPassword.setText(R.string.login_lost_password);
        mBinding.etPhoneNumber.setHint(R.string.input_phone_number);
        mBinding.etPwd.setHint(R.string.login_input_pwd);
        mBinding.etVerificationCode.setHint(R.string.input_verification_code);
        // Number keyboards for the phone and code fields; the password field hides its text.
        mBinding.etPhoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.etVerificationCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The links of the protocol text open the agreements in WebActivity.
        mBinding.tvProtocol.setText(Utils.getClickableHtml(this, getString(R.string.login_protocol)));
        mBinding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // Starts in password mode, with login disabled until the fields are filled.
        setLoginMode(false);
        checkAbleLogin();
    }

    @Override
    public void setListener() {
        super.setListener();
        // Taps on these views are routed to onClick below.
        getOnClicksViewList(mBinding.ivCleanPhoneNumber, mBinding.ivCleanPwd, mBinding.ivCleanVerificationCode,
                mBinding.ivSelect, mBinding.tvLoginMode, mBinding.tvGetVerificationCode, mBinding.tvLogin,
                mBinding.tvLostPassword);
        watch(mBinding.etPhoneNumber, mBinding.ivCleanPhoneNumber);
        watch(mBinding.etPwd, mBinding.ivCleanPwd);
        watch(mBinding.etVerificationCode, mBinding.ivCleanVerificationCode);
    }

    /** Shows the clear icon while the field has focus and text, and re-checks the login button. */
    private void watch(EditText editText, ImageView clean) {
        // Hidden at first; the listeners below show it only while the field has focus and text.
        clean.setVisibility(View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Requiring focus as well as text means only the field being edited shows its
                // clear icon.
                clean.setVisibility(s.length() > 0 && editText.hasFocus() ? View.VISIBLE : View.GONE);
                // Every change re-evaluates the login button, including clearing a field with its
                // icon.
                checkAbleLogin();
            }
        });
        // A focus change alone does not fire the text watcher, so the icon is updated here as
        // well.
        editText.setOnFocusChangeListener((v, hasFocus) ->
                clean.setVisibility(hasFocus && editText.length() > 0 ? View.VISIBLE : View.GONE));
    }

    /** Checked mode is the SMS code mode; the mode text names the other mode. */
    private void setLoginMode(boolean codeMode) {
        // The checked state is the only place the mode is stored.
        mBinding.tvLoginMode.setChecked(codeMode);
        mBinding.tvLoginMode.setText(codeMode ? R.string.login_mode_pwd : R.string.login_mode_code);
        mBinding.tvWelcome1.setText(codeMode ? R.string.login_welcome_code : R.string.login_welcome_pwd);
        mBinding.modeCode.setVisibility(codeMode ? View.VISIBLE : View.GONE);
        mBinding.modePwd.setVisibility(codeMode ? View.GONE : View.VISIBLE);
        // The second field depends on the mode, so the button is checked again: for example, a
        // typed password with an empty code disables login after switching to code mode.
        checkAbleLogin();
    }

    private boolean isCodeMode() {
        return mBinding.tvLoginMode.isChecked();
    }

    private void checkAbleLogin() {
        String phone = mBinding.etPhoneNumber.getText().toString();
        String second = isCodeMode() ? mBinding.etVerificationCode.getText().toString()
                : mBinding.etPwd.getText().toString();
        // Only lengths are checked here. For example, 11 digits and a one-letter password enable
        // the button, while login does the full phone check with StringUtil.isPhone.
        boolean able = phone.length() == 11 && second.length() > 0;
        mBinding.tvLogin.setSelected(able);
        mBinding.tvLogin.setEnabled(able);
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; this method then matches the view id.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.iv_clean_phone_number) {
            mBinding.etPhoneNumber.setText("");
        } else if (id == R.id.iv_clean_pwd) {
            mBinding.etPwd.setText("");
        } else if (id == R.id.iv_clean_verification_code) {
            mBinding.etVerificationCode.setText("");
        } else if (id == R.id.iv_select) {
            // The agreement tick is kept as the selected state of ivSelect, which login reads.
            mBinding.ivSelect.setSelected(!mBinding.ivSelect.isSelected());
        } else if (id == R.id.tv_login_mode) {
            setLoginMode(!isCodeMode());
        } else if (id == R.id.tv_get_verification_code) {
            getVerificationCode();
        } else if (id == R.id.tv_login) {
            login();
        } else if (id == R.id.tv_lost_password) {
            ForgetPassWordActivity.startActivity(mActivity);
        }
    }

    private void getVerificationCode() {
        String phone = mBinding.etPhoneNumber.getText().toString();
        // Same phone check as login, so no code is requested for a malformed number.
        if (!StringUtil.isPhone(phone)) {
            ToastUtil.showToast(getString(R.string.input_right_phone_number));
            return;
        }
        // The countdown starts at once so the button can't be tapped twice while the code goes out.
        mBinding.tvGetVerificationCode.onStart();
        new RequestParams().setUrl(GlobalUrl.API_SEND_SMS_CODE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("phone", phone)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean bean) {
                        super.onSuccess(bean);
                        ToastUtil.showToast(getString(R.string.login_code_sent));
                        mBinding.etVerificationCode.requestFocus();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // A failed send stops the countdown so the user can ask again at once.
                        mBinding.tvGetVerificationCode.onStop();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    private void login() {
        String phone = mBinding.etPhoneNumber.getText().toString();
        if (!StringUtil.isPhone(phone)) {
            ToastUtil.showToast(getString(R.string.input_right_phone_number));
            return;
        }
        // Both fields are read, but only the one for the current mode is checked and sent.
        boolean codeMode = isCodeMode();
        String code = mBinding.etVerificationCode.getText().toString();
        String password = mBinding.etPwd.getText().toString();
        if (codeMode && code.isEmpty()) {
            ToastUtil.showToast(getString(R.string.input_verification_code));
            return;
        }
        if (!codeMode && password.isEmpty()) {
            ToastUtil.showToast(getString(R.string.login_input_pwd));
            return;
        }
        // The agreement is checked after the fields, so the user first learns what is missing from
        // the form.
        if (!mBinding.ivSelect.isSelected()) {
            ToastUtil.showToast(getString(R.string.login_agree_first));
            return;
        }
        hideKeyboard();
        showLoadingWithHint(getString(R.string.login_ing));
        RequestParams params = new RequestParams().setUrl(GlobalUrl.API_LOGIN)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("phone", phone);
        // Exactly one of code or password goes with the phone, chosen by the mode.
        if (codeMode) {
            params.addParams("code", code);
        } else {
            params.addParams("password", password);
        }
        params.setOnResponseClass(LoginBean.class)
                .setOnResponse(new IResponseView<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        super.onSuccess(bean);
                        // A response without data counts as a failure; loading is hidden here
                        // because loginSuccess would otherwise be the one to hide it.
                        if (bean == null || bean.getData() == null) {
                            hideLoading();
                            ToastUtil.showToast(R.string.error);
                            return;
                        }
                        loginSuccess(bean.getData());
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /** Saves the user (with his teams and chat token), connects chat, then opens the app. */
    private void loginSuccess(LoginBean.Data data) {
        // Saved before the chat login, because the chat token is read back from UserManager.
        UserManager.saveUserInfo(data);
        // Decided now from the saved data, so both entering paths below use the same answer.
        boolean newUser = TextUtils.isEmpty(data.getName());
        RongCloudLoginUtil.loginRongCloud(UserManager.getRongToken(), new RongCloudLoginUtil.RongCloudLoginListener() {
            @Override
            public void onLoginSuccess() {
                enterApp(newUser);
            }

            @Override
            public void onLoginFailure() {
                // The token was refused: the user stays here and logs in again.
                hideLoading();
                // The saved user is removed so a half-finished login does not stay stored.
                UserManager.cleanUser();
                ToastUtil.showToast(getString(R.string.login_chat_failure));
            }

            @Override
            public void onError() {
                // Like the splash screen, other chat errors don't keep the user out.
                enterApp(newUser);
            }
        });
    }

    private void enterApp(boolean newUser) {
        // Hides the loading shown by login on both entering paths.
        hideLoading();
        if (newUser) {
            // The profile screen sits over the main screen, so saving it lands there.
            startActivities(new Intent[]{
                    new Intent(this, MainActivity.class),
                    new Intent(this, EditPersonalInfoActivity.class).putExtra("newUser", true),
            });
        } else {
            MainActivity.startActivity(mActivity);
        }
        // Finishing keeps the login screen out of the back stack, so back from the main screen
        // does not return here.
        finish();
    }
}
