/*
 * Wraps a GSY standard player in its own layout, whose cover, name and length sit over the video
 * while playback is idle. init points the base player's view fields at this layout, so the
 * superclass drives the surface, buttons and spinner. loadCoverImage and setDefaultText both store
 * what they show, and the overridden updateStateViews recomputes every visibility from the player
 * state and the stored flag. cloneParams replays the stored values onto another instance, so cover
 * and text set any other way are lost in that copy.
 */
package com.qualezo.note.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Locale;

import top.renrero.note.databinding.VideoLayoutCoverBinding;

/**
 * Video player with a cover image, used in lists and on the micro-lecture detail. Before playing
 * it shows the cover with the video's name and length; the cover goes away while the video plays.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    /**
     * Assigned in init, not in a constructor; it has no field initializer, so nothing resets it
     * after init returns.
     */
    private VideoLayoutCoverBinding binding;
    /**
     * Kept only so cloneParams can repeat the load; a null URL together with coverRes 0 means no
     * cover was set.
     */
    private String coverUrl;
    private int coverRes;
    private String defaultName;
    private String defaultTime;
    /**
     * Decides the name and length labels on its own, whatever the playback state; hideDefaultText
     * clears it but keeps the stored name and time.
     */
    private boolean defaultTextShown;

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        binding = VideoLayoutCoverBinding.inflate(LayoutInflater.from(context), this, true);
        mTextureViewContainer = binding.surfaceContainer;
        mStartButton = binding.start;
        mBackButton = binding.back;
        mFullscreenButton = binding.fullscreen;
        mTitleTextView = binding.title;
        mLoadingView = binding.loading;
        // The small-window and lock controls are not used.
        binding.backTiny.setVisibility(GONE);
        binding.smallClose.setVisibility(GONE);
        binding.lockScreen.setVisibility(GONE);
    }

    /** Loads the cover image; res is shown while it loads and when it cannot be loaded. */
    public void loadCoverImage(String url, int res) {
        coverUrl = url;
        coverRes = res;
        // The application context ties the load to the app, not to the screen that hosts the
        // player.
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .placeholder(res)
                .error(res)
                .centerCrop()
                .into(binding.thumbImg);
    }

    /** Shows the video's name and length over the cover. */
    public void setDefaultText(String name, String time) {
        defaultName = name;
        defaultTime = time;
        defaultTextShown = true;
        binding.showTitle.setText(name);
        binding.showDuration.setText(time);
        updateStateViews();
    }

    public void hideDefaultText() {
        defaultTextShown = false;
        updateStateViews();
    }

    @Override
    protected void updateStateViews() {
        super.updateStateViews();
        // Only a fresh or finished player counts as idle; every other state hides the cover and
        // shows the bottom bar.
        boolean idle = mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_AUTO_COMPLETE;
        binding.thumb.setVisibility(idle ? VISIBLE : GONE);
        binding.showTitle.setVisibility(defaultTextShown ? VISIBLE : GONE);
        binding.showDuration.setVisibility(defaultTextShown ? VISIBLE : GONE);
        binding.layoutBottom.setVisibility(idle ? GONE : VISIBLE);
        binding.current.setText(formatTime(getCurrentPositionWhenPlaying()));
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        SampleCoverVideo source = (SampleCoverVideo) from;
        SampleCoverVideo target = (SampleCoverVideo) to;
        if (source.coverUrl != null || source.coverRes != 0) {
            target.loadCoverImage(source.coverUrl, source.coverRes);
        }
        if (source.defaultName != null || source.defaultTime != null) {
            target.setDefaultText(source.defaultName, source.defaultTime);
        }
        // Must follow setDefaultText, which always sets the flag to true; this puts back a hidden
        // state from the source.
        target.defaultTextShown = source.defaultTextShown;
    }

    private static String formatTime(long ms) {
        // Integer division drops the milliseconds: 125900 ms gives 125 s, shown as 02:05. Minutes
        // never roll into hours, so 3725000 ms shows as 62:05.
        long seconds = ms / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
