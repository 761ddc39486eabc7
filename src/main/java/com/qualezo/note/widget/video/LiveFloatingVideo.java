/*
 * Minimal live player for the floating window. init replaces the standard layout with the floating
 * binding and points the base player's video container and loading view at its views. The close
 * and switch buttons are exposed without listeners, so the owner attaches them.
 */
package com.qualezo.note.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import top.renrero.note.databinding.LiveCustomControlFloatingViewBinding;

/**
 * Live stream player for the floating window: only the stream, with close and switch-back buttons.
 */
public class LiveFloatingVideo extends StandardGSYVideoPlayer {

    private LiveCustomControlFloatingViewBinding binding;

    public LiveFloatingVideo(Context context) {
        super(context);
    }

    public LiveFloatingVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // Attached to this view, so the inflated layout becomes the player's whole content.
        binding = LiveCustomControlFloatingViewBinding.inflate(LayoutInflater.from(context), this, true);
        mTextureViewContainer = binding.surfaceContainer;
        mLoadingView = binding.loading;
    }

    public View getFloatClose() {
        return binding.floatClose;
    }

    public View getFloatSwitchWindow() {
        return binding.floatSwitch;
    }
}
