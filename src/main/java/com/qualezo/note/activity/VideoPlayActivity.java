/*
 * Plays one video in full-screen immersive mode with GSYVideoPlayer. The startActivity helpers
 * pack the URL and an optional title into intent extras, and initData reads them back. initData
 * then sets up the player view and its back and fullscreen buttons, and starts playback. The
 * lifecycle callbacks pause, resume and release the current player. OrientationUtils handles the
 * rotation that the fullscreen button triggers.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.qualezo.note.presenter.IBasePresenter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import top.renrero.note.databinding.ActivityVideoPlayBinding;

public class VideoPlayActivity extends BaseActivity<IBasePresenter, ActivityVideoPlayBinding> {
    private OrientationUtils orientationUtils;
    public String videoUrl;


    /**
     * The title extra is not set, so initData passes null as the title to setUp.
     */
    public static void startActivity(Context mContext, String videoUrl) {
        Intent intent = new Intent(mContext, VideoPlayActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        mContext.startActivity(intent);
    }

    public static void startActivity(Context mContext, String videoUrl, String videoName) {
        Intent intent = new Intent(mContext, VideoPlayActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("videoName", videoName);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This must be read before setUp below; a missing extra yields null.
        videoUrl = getIntent().getStringExtra("videoUrl");
        // Created before the fullscreen listener that uses it; onDestroy releases its listener.
        orientationUtils = new OrientationUtils(this, mBinding.videoView);


        mBinding.videoView.getBackButton().setOnClickListener(view -> finish());

        // The boolean is GSYVideoPlayer's cache-while-playing flag, so this video is streamed
        // without caching.
        mBinding.videoView.setUp(videoUrl, false, getIntent().getStringExtra("videoName"));
        mBinding.videoView.startPlayLogic();
        mBinding.videoView.getFullscreenButton().setOnClickListener(view -> {
            orientationUtils.resolveByClick();
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied each time the window regains focus, because the system may clear these flags
        // while focus is elsewhere; the API 19 check matches where SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // exists.
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            // 隐藏底部导航栏
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                            View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void onBackPressed() {
        // When the player is in the library's window full-screen mode, back leaves that mode and
        // the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();

    }

    @Override
    protected void onPause() {
        // Pauses playback before the superclass runs, so the video stops as soon as the activity
        // leaves the foreground.
        mBinding.videoView.getCurrentPlayer().onVideoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Passes false for the seek flag, so playback resumes from its current position.
        mBinding.videoView.getCurrentPlayer().onVideoResume(false);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.videoView.getCurrentPlayer().release();
        // Null-checked because onDestroy can run without initData having created the helper.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    void setStatusBarColor(int color) {
        super.setStatusBarColor(color);
        // The superclass applies the given color first; on Lollipop and later it is replaced by a
        // transparent bar with content laid out beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置全屏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Always passes false through to the base implementation, whatever color was requested.
        setAndroidNativeLightStatusBar(false);
    }

    @Override
    void setAndroidNativeLightStatusBar(boolean dark) {
        super.setAndroidNativeLightStatusBar(dark);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter; the activity drives the player view directly.
        return null;
    }
}
