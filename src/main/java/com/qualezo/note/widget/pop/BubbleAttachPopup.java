/*
 * Shows an attached popup that plays a voice bubble's audio from the given player manager.
 * onCreate picks the left or right layout and fills in avatar, name and duration. It then
 * registers a progress callback that counts the shown seconds down, and a play-status callback.
 * Success starts the wave animations and an endless rotation of the user view, and failure stops
 * them and dismisses. On dismiss every animation is stopped or cancelled, and a click anywhere
 * dismisses.
 */
package com.qualezo.note.widget.pop;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.qualezo.note.bean.WindowDetailBean;
import com.qualezo.note.common.ICallBack;
import com.qualezo.note.play.VoicePlayerManager;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.NumberUtil;
import com.qualezo.note.util.StringUtil;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import top.renrero.note.R;
import top.renrero.note.databinding.CustomBubbleAttachPopupPlayBinding;

/**
 * Description: 智能聊天中的气泡语音播放
 */
@SuppressLint("ViewConstructor")
public class BubbleAttachPopup extends AttachPopupView implements View.OnClickListener {

    /**
     * Only POP_POSITION_LEFT selects the left layout; any other direction value shows the right
     * one.
     */
    public static final int POP_POSITION_LEFT = 0;
    public static final int POP_POSITION_RIGHT = 1;
    private CustomBubbleAttachPopupPlayBinding mBinding;
    private final VoicePlayerManager manager;
    private AnimationDrawable drawableLeft, drawableRight;
    private ObjectAnimator objectAnimator;
    private final int direction;
    private final WindowDetailBean.VoiceCorrectionBean data;

    public BubbleAttachPopup(Context context, VoicePlayerManager manager, WindowDetailBean.VoiceCorrectionBean voiceCorrectionBean, int direction) {
        super(context);
        this.manager = manager;
        this.data = voiceCorrectionBean;
        this.direction = direction;
        setOnClickListener(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = CustomBubbleAttachPopupPlayBinding.bind(getPopupImplView());
        if (direction == POP_POSITION_LEFT) {
            mBinding.popLeft.setVisibility(View.VISIBLE);
            mBinding.popRight.setVisibility(View.GONE);
        } else {
            mBinding.popLeft.setVisibility(View.GONE);
            mBinding.popRight.setVisibility(View.VISIBLE);
        }
        // A web URL avatar replaces the name label. Otherwise the user name is shown as text.
        if (StringUtil.isWebUrl(data.getUserIcon())) {
            mBinding.name.setVisibility(View.GONE);
            ImageLoader.loadImagePortrait(getContext(), data.getUserIcon(), mBinding.avatar);
        } else {
            mBinding.name.setVisibility(View.VISIBLE);
            mBinding.name.setText(data.getUserName());
            ImageLoader.loadImagePortrait(getContext(), "", mBinding.avatar);
        }

        // The casts expect both animation views to have an AnimationDrawable background in the
        // layout.
        drawableLeft = (AnimationDrawable) mBinding.audioPlayerAnimLeft.getBackground();
        drawableRight = (AnimationDrawable) mBinding.audioPlayerAnimRight.getBackground();

        String timeStr = data.getVoiceTime();
        mBinding.timeLeft.setText(String.format("%ss", timeStr));
        mBinding.timeRight.setText(String.format("%ss", timeStr));

        // The countdown starts from the voice time parsed as an int. An AtomicInteger is used
        // because the lambda cannot reassign a local.
        AtomicInteger t = new AtomicInteger(NumberUtil.parseInt(timeStr));

        // Without a manager the popup only shows static duration text and never animates.
        if (manager == null) return;
        manager.setProgress(() -> {
            try {
                // Each progress tick decrements first, then updates. With "3", the ticks show 2s
                // and 1s, and the third tick reaches 0 and returns early, so 1s stays shown.
                t.getAndDecrement();
                if (t.get() < 1) return;
                String time = String.format(Locale.CHINA, "%ds", t.get());
                mBinding.timeLeft.setText(time);
                mBinding.timeRight.setText(time);
            } catch (Exception exception) {
            }
        }).setPlayStatusCallBack(new ICallBack() {
            @Override
            public void onSuccess() {
                // Each wave drawable is started only if its cast gave a non-null background.
                if (null != drawableLeft) drawableLeft.start();
                if (null != drawableRight) drawableRight.start();
                // The user view starts its endless rotation only once playback reports success.
                rotateAnim(mBinding.user);
            }

            @Override
            public void onFail() {
                try {
                    // Any exception while stopping or dismissing is caught and ignored.
                    drawableLeft.stop();
                    drawableRight.stop();
                    dismiss();
                } catch (Exception e) {

                }
            }
        });
    }

    // 这里是用户头像旋转动画
    private void rotateAnim(View view) {
        // One full turn takes 3000 ms at constant speed and restarts from 0° forever, until
        // onDismiss cancels it.
        objectAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        objectAnimator.setDuration(3000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.start();
    }

    @Override
    protected void onDismiss() {
        // Each animation is stopped only if it exists, since the rotation is created only after
        // playback succeeds.
        if (null != drawableLeft) drawableLeft.stop();
        if (null != drawableRight) drawableRight.stop();
        if (null != objectAnimator) objectAnimator.cancel();
        dismiss();
        super.onDismiss();
    }

    @Override
    public void onClick(View v) {
        // A click anywhere on the popup closes it, which also stops the animations through
        // onDismiss.
        dismiss();

    }

    /**
     * 具体实现的类对应的布局id，用户完全自定义弹窗，这里必须返回你的布局
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bubble_attach_popup_play;
    }
}
