/*
 * Shows one block of content under a given title; both come from the intent written by
 * startActivity and are loaded in initData, and tapping the title bar closes the screen.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qualezo.note.presenter.IBasePresenter;

import top.renrero.note.databinding.ActivityAssistSearchAnswerRethinkBinding;

public class AssistSearchAnswerRethinkActivity extends BaseActivity<IBasePresenter, ActivityAssistSearchAnswerRethinkBinding> {

    /**
     * AssistSearchAnalysisActivity2 passes a string resource as the title and the question's
     * answer or rethink text as data.
     */
    public static void startActivity(Context mContext, String title, String data) {
        mContext.startActivity(
                new Intent(mContext, AssistSearchAnswerRethinkActivity.class)
                        .putExtra("title", title)
                        .putExtra("data", data)
        );
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        String data = getIntent().getStringExtra("data");
        mBinding.layoutTitleSearchAnswerRethink.setTitle(title);
        mBinding.content.loadData(data);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleSearchAnswerRethink.setOnClickListener(this::finish);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
