/*
 * Shows a swipeable pager of pictures from the static mList, opened at the position passed in the
 * intent. Callers must fill mList before starting. The callback given to the second starter is
 * told when the screen is created and destroyed, then cleared.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.qualezo.note.adapter.LookPictureAdapter;
import com.qualezo.note.bean.LookPictureBean;
import com.qualezo.note.common.OnLifecycleCallback;
import com.qualezo.note.presenter.IBasePresenter;

import java.util.List;

import top.renrero.note.databinding.ActivityLookPictureMessageBinding;

public class LookPictureMessageActivity extends BaseActivity<IBasePresenter, ActivityLookPictureMessageBinding> {


    /**
     * Static, so it is shared by every instance and stays set until onDestroy clears it; the first
     * starter does not touch it.
     */
    private static OnLifecycleCallback callback;
    public static List<LookPictureBean> mList;
    private LookPictureAdapter mAdapter;
    private int position;

    /**
     * 显示(查看)聊天图片、图库
     *
     * @param mContext
     */
    public static void startActivity(Context mContext, int position) {
        Intent intent = new Intent(mContext, LookPictureMessageActivity.class);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }


    /**
     * 显示(查看)聊天图片、图库 并注册生命周期回调
     *
     * @param mContext
     */
    public static void startActivity(Context mContext, int position, OnLifecycleCallback onLifecycleCallback) {
        callback = onLifecycleCallback;
        Intent intent = new Intent(mContext, LookPictureMessageActivity.class);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    /**
     * 沉浸模式
     *
     * @param colorResId 设置的颜色
     */
    @Override
    void setStatusBarColor(int colorResId) {
        // On Lollipop and later the status bar becomes transparent with content drawn behind it;
        // then true is passed to the light-status-bar styling.
        super.setStatusBarColor(colorResId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setAndroidNativeLightStatusBar(true);

    }

    // 设置字体颜色
    @Override
    void setAndroidNativeLightStatusBar(boolean dark) {
        super.setAndroidNativeLightStatusBar(dark);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra opens the first picture; the adapter is attached before the current item
        // is set, so that position exists in the pager.
        position = getIntent().getIntExtra("position", 0);
        //图片群聊
        mAdapter = new LookPictureAdapter(this, mList);
        mBinding.vp.setAdapter(mAdapter);
        mBinding.vp.setCurrentItem(position);
        mAdapter.notifyDataSetChanged();
        if (null != callback) {
            // Fires only after the pager has been filled.
            callback.onCreate();
        }
    }


    /**
     * 点击监听事件
     */
    public void clickFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (null != callback) {
            callback.onDestroy();
            callback = null;
        }
        super.onDestroy();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
