/*
 * Shows a page with no presenter whose title bar displays the intent's "title" extra, and which
 * finishes when the title bar's click callback fires.
 */
package com.qualezo.note.activity;

import android.os.Bundle;

import com.qualezo.note.presenter.IBasePresenter;

import top.renrero.note.databinding.ActivityPlaceHolderBinding;

public class PlaceHolderActivity extends BaseActivity<IBasePresenter, ActivityPlaceHolderBinding> {
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.layoutTitle.setTitle(getIntent().getStringExtra("title"));
    }
}
