/*
 * Plays a live stream from an id and URL passed in the launch intent, and shows the stream's
 * details under the player. onCreate sets up the window, reads the extras, prepares the player
 * with the URL, then posts the details request. The state in the reply decides whether playback
 * starts or a waiting or ended hint is shown. The switch buttons ask for overlay permission and
 * hand playback to a floating window built on the application context, then this screen finishes.
 * The isPlay and isPause flags, set by the player callback and the lifecycle methods, decide when
 * a rotation enters fullscreen.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qualezo.note.bean.LiveInfoBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.widget.video.FloatWindow;
import com.qualezo.note.widget.video.LiveControlVideo;
import com.qualezo.note.widget.video.LiveFloatingVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityLiveInfoBinding;

public class LiveActivity extends AppCompatActivity {

    /**
     * Created in setPlayer and kept disabled until the player reports it is prepared, so the
     * screen does not rotate before a stream plays; its listener is released in onDestroy.
     */
    private OrientationUtils orientationUtils;
    /**
     * Set once the player is prepared and never reset; together with isPause it decides whether a
     * configuration change is passed to the player.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume, so a rotation while the screen is in the background does
     * not trigger fullscreen.
     */
    private boolean isPause;
    private ActivityLiveInfoBinding mBinding;
    private String id;
    private String url;

    /**
     * Stores both values under the keys onCreate reads; floatVideo builds the same two extras when
     * it reopens this screen.
     */
    public static void startActivity(Context mContext, String id, String url) {
        Intent intent = new Intent(mContext, LiveActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    /**
     * Lets content draw behind a transparent status bar; onWindowFocusChanged later replaces these
     * flags with immersive ones that also hide the bars.
     */
    void setStatusBarColor() {

        final View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    }

    /**
     * Forces the font scale back to 1.0 on every lookup, so text keeps its designed size whatever
     * the system font setting; a scale of 1.3 is rewritten to 1.0 and the configuration updated
     * before returning.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            Configuration conf = res.getConfiguration();
            if (null != conf && conf.fontScale != 1.0f) {
                conf.fontScale = 1.0f;//这里重置字体缩放比例
                res.updateConfiguration(conf, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding = ActivityLiveInfoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Removes any floating window left from an earlier visit before this screen starts its own
        // player.
        FloatWindow.destroy();
        setStatusBarColor();
        // Both extras must be read before setPlayer, which hands the URL to the player, and before
        // getLiveInfo, which sends the id.
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        setPlayer();
        getLiveInfo();
    }


    /**
     * Sends the id as liveId in a JSON body; the reply is parsed into LiveInfoBean and routed to
     * liveInfoSuccess or liveInfoFailure.
     */
    private void getLiveInfo() {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_LIVE_DETAILS)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("liveId", id)
                .setOnResponseClass(LiveInfoBean.class)
                .setOnResponse(new IResponseView<LiveInfoBean>() {
                    @Override
                    public void onSuccess(LiveInfoBean bean) {
                        super.onSuccess(bean);
                        liveInfoSuccess(bean);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        liveInfoFailure(errorMsg);
                    }


                })
                .request();
    }

    // 设置播放信息
    private void setPlayer() {
        orientationUtils = new OrientationUtils(this, mBinding.layoutVideo);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Touch gestures are off in both normal and fullscreen mode, and fullscreen hides the
        // status bar; the callback ties rotation to the player's state.
        gsyVideoOption.setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setFullHideStatusBar(true)
                .setEnlargeImageRes(R.drawable.video_enlarge_new)
                .setShrinkImageRes(R.drawable.video_shrink_new)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // Marks playback as started, so onConfigurationChanged begins forwarding
                        // rotations.
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        orientationUtils.resolveByClick();
                    }
                }).build(mBinding.layoutVideo);
        // Only prepares the URL; playback itself starts in liveInfoSuccess when the server reports
        // the stream as live.
        mBinding.layoutVideo.setUp(url, false, null);
        mBinding.layoutVideo.getFullscreenButton().setOnClickListener(v -> {
            orientationUtils.resolveByClick();//直接横屏
            // 第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            mBinding.layoutVideo.startWindowFullscreen(LiveActivity.this, true, true);
        });
        // The fullscreen player has its own close and switch controls, wired to the same actions
        // as the buttons of the normal view below.
        mBinding.layoutVideo.setFullScreenComponentCallback(new LiveControlVideo.ComponentCallback() {
            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onSwitch() {
                applyFloatPermission();
            }
        });
        mBinding.layoutVideo.getClose().setOnClickListener(v -> finish());

        mBinding.layoutVideo.getSwitchWindow().setOnClickListener(v -> applyFloatPermission());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the immersive flags each time the window regains focus, hiding both the status
        // and navigation bars; with sticky mode a swipe shows them only for a while.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }


    /**
     * Android 6.0 悬浮窗授权
     */
    private void applyFloatPermission() {
        // From Android 6.0 an overlay needs a user grant. With the grant the floating window opens
        // at once; otherwise the settings page for this package opens and the answer comes back in
        // onActivityResult with request code 1. Older versions open the window directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0 以上
            if (Settings.canDrawOverlays(LiveActivity.this)) {
                floatVideo();
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                this.startActivityForResult(intent, 1);
            }
        } else {
            floatVideo();
        }
    }

    /**
     * 回调处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Enters when the request code is 1 or the result is OK, then decides by the current
        // overlay permission, so returning from settings without granting shows a toast instead of
        // the window.
        if (requestCode == 1 || resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(LiveActivity.this)) {
                    floatVideo();
                } else { //若没有权限，提示获取.
                    ToastUtil.showToast(getString(R.string.need_this_permission_and_to_user));
                }
            } else { //SDK在23以下，不用管.
                floatVideo();
            }
        }
    }

    private void floatVideo() {
        // Only one floating window is kept; if one exists this call does nothing and the screen
        // stays open.
        if (FloatWindow.get() != null) {
            return;
        }
        // The floating player fills a plain centred container and starts the same URL at once,
        // with touch gestures off.
        FrameLayout frameLayout = new FrameLayout(this);
        LiveFloatingVideo floatingVideo = new LiveFloatingVideo(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        frameLayout.addView(floatingVideo, params);
        floatingVideo.setUp(url, false, null);
        floatingVideo.setIsTouchWiget(false);
        floatingVideo.startPlayLogic();
        // Closing the small window also releases every player held by the video manager, since no
        // screen is left to own it.
        floatingVideo.getFloatClose().setOnClickListener(v -> {
            FloatWindow.destroy();
            GSYVideoManager.releaseAllVideos(); //注意释放GSY的所有资源管理
        });
        // Switching back tears down the small window and its player, then opens this screen again
        // with the same id and URL; the new-task flag is added because this activity has already
        // finished when the button is clicked.
        floatingVideo.getFloatSwitchWindow().setOnClickListener(v -> {
            FloatWindow.destroy();
            GSYVideoManager.releaseAllVideos(); //注意释放GSY的所有资源管理
            Intent intent = new Intent(LiveActivity.this, LiveActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("url", url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        // Built on the application context so the window can outlive this activity, which finishes
        // as soon as the window is shown.
        FloatWindow.with(getApplicationContext())
                .setView(frameLayout)
                .setWidth(0, 0.9f)                                                  //设置悬浮控件宽高
                .setHeight(0, 0.5f)
                .setX(0, 0.8f)                                                      //设置控件初始位置
                .setY(1, 0.3f)
                .setMoveType(3)
                .setFilter(false)
                .setMoveStyle(500L, new LinearInterpolator())                       //设置悬浮控件动画类型
                .build();
        FloatWindow.get().show();
        this.finish();
    }

    /**
     * While the player is in window fullscreen, back only leaves fullscreen; the next press closes
     * the screen.
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        // Pauses whichever player is current, which may be the fullscreen copy rather than the
        // layout view.
        mBinding.layoutVideo.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        mBinding.layoutVideo.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player, then detaches the orientation listener if setPlayer created one.
        mBinding.layoutVideo.getCurrentPlayer().release();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation switches to fullscreen only after playback has started and while the screen
        // is in the foreground.
        if (isPlay && !isPause) {
            //如果旋转了就全屏
            mBinding.layoutVideo.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * 获取直播信息成功
     *
     * @param bean
     */
    public void liveInfoSuccess(LiveInfoBean bean) {
        // A missing bean or data leaves the screen unchanged; the two introduction texts are
        // hidden when empty.
        if (bean != null && bean.getData() != null) {
            mBinding.tvTitle.setText(bean.getData().getLiveTitle());
            mBinding.tvDesc.setVisibility(TextUtils.isEmpty(bean.getData().getLiveIntroduct()) == true ? View.GONE : View.VISIBLE);
            mBinding.tvDesc.setText(bean.getData().getLiveIntroduct());
            mBinding.tvDate.setText(String.format(getString(R.string.live_date_prefix), bean.getData().getLiveStartTime()));
            mBinding.tvLecturerName.setText(bean.getData().getLiveLecturer());
            mBinding.tvLecturerDesc.setVisibility(TextUtils.isEmpty(bean.getData().getLiveLecturerIntroduct()) == false ? View.VISIBLE : View.GONE);
            mBinding.tvLecturerDesc.setText(bean.getData().getLiveLecturerIntroduct());
            // The label maps state 0 to waiting, 1 to live and any other value to ended, while the
            // switch below acts only on 0, 1 and 2, so other values leave the player's hint as it
            // was.
            mBinding.tvState.setText(Html.fromHtml(getString(bean.getData().getState() == 0 ? R.string.live_state_wait :
                    bean.getData().getState() == 1 ? R.string.live_state_ing : R.string.end)));
            // For example, state 1 hides the hint and starts the stream prepared in setPlayer,
            // while state 0 or 2 shows an icon and a message over the player without playing.
            switch (bean.getData().getState()) {
                case 0:
                    mBinding.layoutVideo.setHintVisible(true);
                    mBinding.layoutVideo.setHintContent(R.mipmap.live_wait, R.string.live_waiting, "#8dffff");
                    break;
                case 1:
                    mBinding.layoutVideo.setHintVisible(false);
                    mBinding.layoutVideo.startPlayLogic();
                    break;
                case 2:
                    mBinding.layoutVideo.setHintVisible(true);
                    mBinding.layoutVideo.setHintContent(R.mipmap.live_end, R.string.live_end, "#ffffff");
                    break;
            }

        }
    }

    /**
     * 获取直播信息失败
     *
     * @param errorMsg
     */
    public void liveInfoFailure(String errorMsg) {
        // A null message shows nothing; any other text, even an empty one, is shown as a toast.
        if (null == errorMsg) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }
}
