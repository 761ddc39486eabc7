/* Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder: collects player settings and applies them with build(). */
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * The library's builder has many more settings, among them the video address and title, and its
 * build() also sets the player up with them; here build() only copies the settings listed below.
 */
public class GSYVideoOptionBuilder {

    private boolean isTouchWiget = true;
    private boolean isTouchWigetFull = true;
    private boolean autoFullWithSize;
    private boolean showFullAnimation = true;
    private boolean fullHideStatusBar = true;
    private boolean lockLand;
    private boolean onlyRotateLand;
    private int enlargeImageRes;
    private int shrinkImageRes;
    private VideoAllCallBack videoAllCallBack;

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWigetFull(boolean isTouchWigetFull) {
        this.isTouchWigetFull = isTouchWigetFull;
        return this;
    }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
        return this;
    }

    public GSYVideoOptionBuilder setFullHideStatusBar(boolean fullHideStatusBar) {
        this.fullHideStatusBar = fullHideStatusBar;
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
        return this;
    }

    public GSYVideoOptionBuilder setOnlyRotateLand(boolean onlyRotateLand) {
        this.onlyRotateLand = onlyRotateLand;
        return this;
    }

    public GSYVideoOptionBuilder setEnlargeImageRes(int enlargeImageRes) {
        this.enlargeImageRes = enlargeImageRes;
        return this;
    }

    public GSYVideoOptionBuilder setShrinkImageRes(int shrinkImageRes) {
        this.shrinkImageRes = shrinkImageRes;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
        return this;
    }

    public void build(GSYBaseVideoPlayer player) {
        player.setIsTouchWiget(isTouchWiget);
        player.setIsTouchWigetFull(isTouchWigetFull);
        player.setAutoFullWithSize(autoFullWithSize);
        player.setShowFullAnimation(showFullAnimation);
        player.setFullHideStatusBar(fullHideStatusBar);
        player.setLockLand(lockLand);
        player.setOnlyRotateLand(onlyRotateLand);
        if (enlargeImageRes > 0) {
            player.setEnlargeImageRes(enlargeImageRes);
        }
        if (shrinkImageRes > 0) {
            player.setShrinkImageRes(shrinkImageRes);
        }
        if (videoAllCallBack != null) {
            player.setVideoAllCallBack(videoAllCallBack);
        }
    }
}
