/*
 * Live player with its own control layout. init inflates the binding and hands its views to the
 * base player. setHintContent and setHintVisible keep the hint state in fields, and cloneParams
 * copies that state and the full-screen callback to the copy the base player creates when
 * switching screen mode. Only the full-screen copy wires its close and switch buttons here;
 * callers fetch the normal player's buttons and wire them themselves.
 */
package com.qualezo.note.widget.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import top.renrero.note.databinding.LiveCustomControlViewBinding;

/**
 * Live stream player with close and switch-to-floating-window buttons, and a hint (image and
 * text) shown instead of the stream while the live has not started or has ended. The full-screen
 * copy has the same buttons, which report to the ComponentCallback.
 */
public class LiveControlVideo extends StandardGSYVideoPlayer {

    public interface ComponentCallback {
        void onClose();

        void onSwitch();
    }

    private LiveCustomControlViewBinding binding;
    private ComponentCallback fullScreenComponentCallback;
    private boolean hintVisible;
    private int hintImgRes;
    private int hintTextRes;
    private String hintColor;

    public LiveControlVideo(Context context) {
        super(context);
    }

    public LiveControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // Replaces the base player's layout. The base class plays into mTextureViewContainer and
        // shows mLoadingView, so both are pointed at views of this layout.
        binding = LiveCustomControlViewBinding.inflate(LayoutInflater.from(context), this, true);
        mTextureViewContainer = binding.surfaceContainer;
        mFullscreenButton = binding.fullscreen;
        mLoadingView = binding.loading;
        // The hint starts hidden until setHintVisible(true) is called.
        binding.hint.setVisibility(GONE);
    }

    /** Used by the full-screen copy's close and switch buttons. */
    public void setFullScreenComponentCallback(ComponentCallback callback) {
        fullScreenComponentCallback = callback;
    }

    public View getClose() {
        return binding.layoutClose;
    }

    public View getSwitchWindow() {
        return binding.layoutSwitch;
    }

    public void setHintVisible(boolean visible) {
        hintVisible = visible;
        binding.hint.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Sets the hint's image, text and text colour (as "#rrggbb"). */
    public void setHintContent(int imgRes, int textRes, String color) {
        hintImgRes = imgRes;
        hintTextRes = textRes;
        hintColor = color;
        binding.hintImg.setImageResource(imgRes);
        binding.hintText.setText(textRes);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so color
        // must be a valid colour string.
        binding.hintText.setTextColor(Color.parseColor(color));
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // The casts expect both players to be LiveControlVideo; any other player type fails with
        // ClassCastException.
        LiveControlVideo source = (LiveControlVideo) from;
        LiveControlVideo target = (LiveControlVideo) to;
        target.fullScreenComponentCallback = source.fullScreenComponentCallback;
        // A zero text resource means setHintContent was never called on the source, so there is no
        // hint content to copy.
        if (source.hintTextRes != 0) {
            target.setHintContent(source.hintImgRes, source.hintTextRes, source.hintColor);
        }
        target.setHintVisible(source.hintVisible);
        // The lambdas read the callback from the target when clicked, so a later
        // setFullScreenComponentCallback on the copy still takes effect.
        if (target.isIfCurrentIsFullscreen()) {
            target.getClose().setOnClickListener(v -> {
                if (target.fullScreenComponentCallback != null) {
                    target.fullScreenComponentCallback.onClose();
                }
            });
            target.getSwitchWindow().setOnClickListener(v -> {
                if (target.fullScreenComponentCallback != null) {
                    target.fullScreenComponentCallback.onSwitch();
                }
            });
        }
    }
}
