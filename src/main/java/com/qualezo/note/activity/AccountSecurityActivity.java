/*
 * Shows an account security screen with the stored phone number, and links to the password setting
 * screen. The title bar closes the screen, and the password item starts SettingPasswordActivity
 * from this activity.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualezo.note.data.UserManager;
import com.qualezo.note.presenter.IBasePresenter;

import top.renrero.note.databinding.ActivityAccountSecurityBinding;

public class AccountSecurityActivity extends BaseActivity<IBasePresenter, ActivityAccountSecurityBinding> {
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, AccountSecurityActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The phone number comes from UserManager when the screen is built, so a change made
        // elsewhere appears only after the activity is recreated.
        mBinding.itemNotification.setTip2(UserManager.getUserPhone());
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleAccountSecurity.setOnClickListener(() -> finish());
        mBinding.itemPasswordSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // `mActivity` is used as the launching context so the new screen starts from this
                // activity.
                SettingPasswordActivity.startActivity(AccountSecurityActivity.this.mActivity);
            }
        });
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
