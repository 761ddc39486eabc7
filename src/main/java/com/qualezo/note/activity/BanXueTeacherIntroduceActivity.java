/*
 * Shows a teacher introduction screen. Its title closes the screen, and its apply button opens
 * BanXueTeacherApplyActivity. It needs no presenter.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualezo.note.presenter.IBasePresenter;

import top.renrero.note.databinding.ActivityBanXueTeacherIntroduceBinding;

public class BanXueTeacherIntroduceActivity extends BaseActivity<IBasePresenter, ActivityBanXueTeacherIntroduceBinding> {
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, BanXueTeacherIntroduceActivity.class));
    }

    @Override
    protected IBasePresenter createPresenter() {
        // BaseActivity stores this null in mPresenter; nothing in the shown screens calls it.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.title.setOnClickListener(this::finish);
        mBinding.apply.setOnClickListener(v -> {
            BanXueTeacherApplyActivity.startActivity(this);
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
