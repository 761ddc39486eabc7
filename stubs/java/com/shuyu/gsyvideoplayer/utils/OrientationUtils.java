/*
 * Stand-in for GSYVideoPlayer's OrientationUtils: turns the activity between portrait and
 * landscape for a player. The real one also follows the device's orientation sensor while
 * enabled; no sensor events come here, so enable only records the setting.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private final GSYBaseVideoPlayer videoPlayer;
    private boolean enable = true;
    // 0 portrait, 1 landscape.
    private int isLand;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setIsLand(int isLand) {
        this.isLand = isLand;
    }

    public int getIsLand() {
        return isLand;
    }

    /** Turns to landscape when in portrait, and back to portrait otherwise. */
    public void resolveByClick() {
        if (isLand == 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLand = 1;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLand = 0;
        }
    }

    /** Returns to portrait; the result is 0 when it already was. */
    public int backToProtVideo() {
        // The result is 1 here when the screen turns; the library returns a delay in milliseconds,
        // which its player waits before leaving full screen.
        if (isLand > 0) {
            isLand = 0;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return 1;
        }
        return 0;
    }

    public void releaseListener() {
        enable = false;
    }
}
