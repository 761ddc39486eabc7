/*
 * Binds each video search result to a list player that loads its video only when played. Each bind
 * sets the row's player up for list use and installs a callback. That callback records which
 * player is running and its fullscreen state, and it creates or releases an OrientationUtils for
 * rotation. The host activity must forward configuration changes, back presses and destroy to the
 * public methods here. Those methods act on the state the callbacks left behind.
 */
package com.qualezo.note.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.qualezo.note.bean.AssistSearchResultBean;
import com.qualezo.note.widget.video.SampleCoverVideo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

import top.renrero.note.R;

public class AssistVideoAdapter extends BaseQuickAdapter<AssistSearchResultBean.VideoBean, BaseViewHolder> {
    /**
     * isPlay and isFull are set by the player callbacks; curPlayer and itemPlayer hold the running
     * player and its row player until playback completes.
     */
    protected boolean isPlay;
    protected boolean isFull;
    private final Context context;
    private StandardGSYVideoPlayer curPlayer;
    private StandardGSYVideoPlayer itemPlayer;
    /**
     * Created when a video is prepared and released on completion or destroy; every method that
     * uses it checks it for null first.
     */
    protected OrientationUtils orientationUtils;

    public AssistVideoAdapter(Context context, List<AssistSearchResultBean.VideoBean> data) {
        super(R.layout.item_assist_search_video, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AssistSearchResultBean.VideoBean item) {
        final SampleCoverVideo player = (SampleCoverVideo) helper.getView(R.id.player);
        player.setDefaultText(item.getVideoName(), item.getVideoTime());
        // The cover is loaded from the video address; what shows is left to the player's handling
        // of that value.
        player.loadCoverImage(item.getVideoUrl(), R.mipmap.assist_video_cover);
        // Lazy setup keeps the video address until play is pressed, so scrolling past rows opens
        // no stream.
        player.setUpLazy(item.getVideoUrl(), true,
                null, null, item.getVideoName());
        player.getTitleTextView().setVisibility(View.VISIBLE);
        player.getBackButton().setVisibility(View.GONE);
        player.getFullscreenButton().setOnClickListener(v -> resolveFullBtn(player));
        // getListNeedAutoLand always returns true, so these calls turn off auto rotation,
        // landscape lock and the fullscreen animation.
        player.setRotateViewAuto(!getListNeedAutoLand());
        player.setLockLand(!getListNeedAutoLand());
        player.setReleaseWhenLossAudio(false);
        player.setRotateWithSystem(false);
        player.setAutoFullWithSize(true);
        player.setShowFullAnimation(!getListNeedAutoLand());
        player.setIsTouchWiget(false);
        player.setNeedLockFull(true);
        // The layout position tells the player which row it belongs to in the list.
        player.setPlayPosition(helper.getLayoutPosition());
        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                player.hideDefaultText();
                //开始播放了才能旋转和全屏
                boolean ifCurrentIsFullscreen = player.getCurrentPlayer().isIfCurrentIsFullscreen();
                if (player.getCurrentPlayer().isIfCurrentIsFullscreen()) {
                    GSYVideoManager.instance().setLastListener(player);
                }
                // The second callback argument is kept as the player that is actually running;
                // onDestroy releases it.
                curPlayer = (StandardGSYVideoPlayer) objects[1];
                itemPlayer = player;
                isPlay = true;
                // Always taken, so each prepared video gets a new orientation helper whose sensor
                // rotation is then turned off.
                if (getListNeedAutoLand()) {
                    initOrientationUtils(player, ifCurrentIsFullscreen);
                    AssistVideoAdapter.this.onPrepared();
                }
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                isFull = false;
                GSYVideoManager.instance().setNeedMute(false);
                if (getListNeedAutoLand()) {
                    AssistVideoAdapter.this.onQuitFullscreen();
                }
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                GSYVideoManager.instance().setNeedMute(false);
                isFull = true;
                // The fullscreen player is a separate view, so the first callback argument is put
                // into its title.
                player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // Clearing the players and flags here keeps onDestroy and onConfigurationChanged
                // from acting on a finished video.
                curPlayer = null;
                itemPlayer = null;
                isPlay = false;
                isFull = false;
                if (getListNeedAutoLand()) {
                    AssistVideoAdapter.this.onAutoComplete();
                }
            }
        });
    }

    /**
     * Rotation by click runs only once a video has been prepared and the helper exists; the player
     * then opens fullscreen, keeping the status bar and hiding the action bar.
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        if (getListNeedAutoLand() && orientationUtils != null) {
            resolveFull();
        }
        standardGSYVideoPlayer.startWindowFullscreen(context, false, true);
    }

    private void initOrientationUtils(StandardGSYVideoPlayer player, boolean ifCurrentIsFullscreen) {
        orientationUtils = new OrientationUtils((Activity) context, player);
        // Sensor rotation stays off, so the screen turns only through resolveByClick or
        // backToProtVideo.
        orientationUtils.setEnable(false);
        orientationUtils.setIsLand(ifCurrentIsFullscreen ? 1 : 0);
    }

    private void resolveFull() {
        if (getListNeedAutoLand() && orientationUtils != null) {
            orientationUtils.resolveByClick();
        }
    }

    /**
     * 退回竖屏
     */
    private void onQuitFullscreen() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    /**
     * Also reached from the completion callback; it drops the orientation helper so that a later
     * prepare builds a new one.
     */
    public void onAutoComplete() {
        if (orientationUtils != null) {
            orientationUtils.setEnable(false);
            orientationUtils.releaseListener();
            orientationUtils = null;
        }
        isPlay = false;
    }

    public void onPrepared() {
        if (orientationUtils == null) {
            return;
        }
        orientationUtils.setEnable(false);
    }

    /**
     * Forwarded only while a video plays and both the row player and the helper exist; otherwise
     * the change is ignored.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        if (isPlay && itemPlayer != null && orientationUtils != null) {
            itemPlayer.onConfigurationChanged(activity, newConfig, orientationUtils, false, true);
        }
    }

    public boolean getListNeedAutoLand() {
        return true;
    }

    /**
     * Turns the screen back to portrait if a helper exists; with none, nothing happens.
     */
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    public OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }

    /**
     * Releases the running player only while playing, then the orientation listener; the host
     * should call this when it is destroyed.
     */
    public void onDestroy() {
        if (isPlay && curPlayer != null) {
            curPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
            orientationUtils = null;
        }
    }


}
