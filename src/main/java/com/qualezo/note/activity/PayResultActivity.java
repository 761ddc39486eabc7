/*
 * Displays the payment result screen, whose title bar closes it; startActivity passes no extras
 * and initData reads none.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qualezo.note.presenter.IBasePresenter;

import top.renrero.note.databinding.ActivityPayResultBinding;

/**
 * 支付结果页面
 */
public class PayResultActivity extends BaseActivity<IBasePresenter, ActivityPayResultBinding> {


    /**
     * Only wires the title bar to finish; no extras are read.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, PayResultActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter; this screen makes no requests.
        return null;
    }
}
