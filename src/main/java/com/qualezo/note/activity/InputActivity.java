/*
 * Provides a shared text-input screen: the caller passes the current text, a title and a hint, and
 * gets the typed text back through a static callback set in startActivity. The result code is
 * RESULT_OK with no data, so the text reaches the caller only through the callback. The callback
 * is cleared when the screen really finishes, not when it is only recreated.
 */
package com.qualezo.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.qualezo.note.common.OnInputCallback;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.ToastUtil;

import top.renrero.note.databinding.ActivityInputBinding;

public class InputActivity extends BaseActivity<IBasePresenter, ActivityInputBinding> {
    /**
     * Only one callback exists at a time, so each startActivity call replaces the previous one.
     */
    private static OnInputCallback callback;

    @Override
    protected IBasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    /*
     *  brief 打开输入界面(回调在页面关闭时自动释放)
     */
    public static void startActivity(Activity mContext, OnInputCallback callback, int request, String current, String title, String category) {
        // The callback is stored before launch so that the new screen can find it.
        InputActivity.callback = callback;
        Intent intent = new Intent(mContext, InputActivity.class);
        intent.putExtra("data", current);
        intent.putExtra("title", title);
        intent.putExtra("category", category);
        mContext.startActivityForResult(intent, request);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        String editData = getIntent().getStringExtra("data");
        String title = getIntent().getStringExtra("title");
        String category = getIntent().getStringExtra("category");

        mBinding.layoutTitleEditData.setTitle(title);
        // The category string is shown as the hint of the input field.
        mBinding.etEditData.setHint(category);
        mBinding.etEditData.setText(editData);

    }


    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleEditData.setOnClickListener(() -> {
            finish();
        });
        mBinding.tvEditDataFinish.setOnClickListener(v -> {
            String editData = mBinding.etEditData.getText().toString();
            // Empty input only shows a warning; the empty string is still returned and the screen
            // still closes.
            if (TextUtils.isEmpty(editData))
                ToastUtil.showToast("输入内容为空");
            // No intent data is attached; the text is passed only to the callback.
            setResult(Activity.RESULT_OK);
            if (callback != null) callback.onResult(editData);
            finish();
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static callback once this screen is closed, so the starter is not kept alive;
        // a screen recreated after a configuration change still hands the text back.
        if (isFinishing() && callback != null) {
            callback = null;
        }
    }


}
