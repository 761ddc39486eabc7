/*
 * Shows an about screen whose version line fills a string-resource format with fixed version and
 * build strings; tapping the title bar closes the screen.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qualezo.note.presenter.IBasePresenter;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends BaseActivity<IBasePresenter, ActivityAboutUsBinding> {
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, AboutUsActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.tvAboutUsVersion.setText(String.format(getString(R.string.about_version_timestamp), "1.0.0", "202311091530"));
    }

    @Override
    public void setListener() {
        super.setListener();
        // The title bar listener receives `finish` directly as its click action, so any tap on the
        // title layout closes the screen.
        mBinding.layoutTitleAboutUs.setOnClickListener(this::finish);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
