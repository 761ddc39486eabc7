/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager: the one media player that all player views share.
 * It keeps which player view is playing (only one at a time), its list position, the last player
 * left in full screen, the mute setting and the decoder options; it decodes nothing.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {

    private static GSYVideoManager videoManager;

    private GSYBaseVideoPlayer listener;
    private GSYBaseVideoPlayer lastListener;
    private int playPosition = -1;
    private boolean needMute;
    private List<VideoOptionModel> optionModelList = new ArrayList<>();

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** The player now playing (or paused), or null. */
    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        this.listener = listener;
    }

    public GSYBaseVideoPlayer lastListener() {
        return lastListener;
    }

    public void setLastListener(GSYBaseVideoPlayer lastListener) {
        this.lastListener = lastListener;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    /**
     * Mute is only recorded here and no sound changes, whereas the library applies it to the
     * player it drives.
     */
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    /**
     * The options are only kept here and nothing reads them; the library passes them to its
     * decoder when a video is prepared.
     */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    /** Closes the full-screen player of this activity; false when there is none. */
    public static boolean backFromWindowFull(Context context) {
        View full = findFullPlayer(CommonUtil.scanForActivity(context));
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).clearFullscreenLayout();
            return true;
        }
        return false;
    }

    public static boolean isFullState(Activity activity) {
        return findFullPlayer(activity) instanceof GSYBaseVideoPlayer;
    }

    private static View findFullPlayer(Activity activity) {
        if (activity == null) {
            return null;
        }
        View content = activity.findViewById(android.R.id.content);
        return content == null ? null : content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
    }

    public static void onPause() {
        if (instance().listener != null) {
            instance().listener.onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().listener != null) {
            instance().listener.onVideoResume(true);
        }
    }

    /** Stops the playing player and returns it to its idle state. */
    public static void releaseAllVideos() {
        GSYBaseVideoPlayer playing = instance().listener;
        instance().listener = null;
        if (playing != null) {
            playing.release();
        }
    }
}
