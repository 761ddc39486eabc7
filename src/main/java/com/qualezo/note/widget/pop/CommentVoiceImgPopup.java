/*
 * Shows a bottom sheet that plays a voice comment beside its image and counts down the time left.
 * onCreate starts the shared player and fixes an absolute end time from the duration in seconds.
 * It then starts a background loop that, every 100 ms, sends an empty message to two handlers. One
 * handler redraws the remaining time and the other feeds a decibel level into the voice line view.
 * onDestroy clears the run flag so the loop ends at its next check, and stops the player.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.qualezo.note.play.VoicePlayerManager;
import com.qualezo.note.util.NumberUtil;
import com.qualezo.note.util.TimeUtil;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;

import top.renrero.note.R;
import top.renrero.note.databinding.PopCommentVoiceImgBinding;

public class CommentVoiceImgPopup extends BottomPopupView {
    /**
     * The audio reference handed to the shared player; duration is a number of seconds in text
     * form, parsed by NumberUtil.
     */
    private final String audio;
    private final String duration;
    private final String img;
    /**
     * Only read for its maximum amplitude in voiceHandler; created in onCreate.
     */
    private MediaRecorder mr;
    private PopCommentVoiceImgBinding mBinding;

    public CommentVoiceImgPopup(@NonNull Context context, String audio, String duration, String img) {
        super(context);
        this.audio = audio;
        this.duration = duration;
        this.img = img;
    }

    /**
     * Absolute end time in milliseconds, for example duration "5" at a clock of 1,000,000 gives
     * 1,005,000.
     */
    private long allTime;

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopCommentVoiceImgBinding.bind(getPopupImplView());
        mr = new MediaRecorder();
        VoicePlayerManager.getInstance().setData(audio);
        VoicePlayerManager.getInstance().start();
        allTime = System.currentTimeMillis() + NumberUtil.parseLong(duration) * 1000;
        // Guards against starting a second polling loop for the same popup.
        if (myThread == null) {
            myThread = new MyThread();
            myThread.start();
        }
        Glide.with(this).load(img)
                .placeholder(R.mipmap.place_holder)
                .error(R.mipmap.place_holder)
                .into(mBinding.iv);
    }

    @Override
    public void onDestroy() {
        // The loop only checks this flag after each 100 ms sleep, so one more pair of messages can
        // arrive after destruction.
        threadRun = false;
        VoicePlayerManager.getInstance().stop();
        super.onDestroy();
    }

    private boolean threadRun = true;
    private MyThread myThread;
    /**
     * Both handlers are built when the popup is constructed, so they deliver on that thread's
     * looper and not on MyThread.
     */
    Handler myHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            long time = allTime - System.currentTimeMillis();
            // Once the end time has passed, the wave is hidden, pending voice messages are dropped
            // and the display is held at zero instead of a negative time.
            if (time < 0) {
                mBinding.voiceLine.setVisibility(View.INVISIBLE);
                voiceHandler.removeCallbacksAndMessages(null);
                time = 0;
            }
            String dateWithMinuteSecond = TimeUtil.getDateWithMinuteSecond(time);
            mBinding.tvPopupVoiceCommentTime.setText(dateWithMinuteSecond);
        }
    };
    private final Handler voiceHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (mr == null) {
                return;
            }
            double ratio;
            try {
                // getMaxAmplitude is scaled against a reference of 100; an IllegalStateException
                // from the recorder is read as silence.
                ratio = mr.getMaxAmplitude() / 100.0;
            } catch (IllegalStateException e) {
                ratio = 0;
            }
            double db = 0;// 分贝
            // Only ratios above 1 are converted, so the level is never negative: amplitude 1000
            // gives ratio 10 and 20 dB, while 100 or less gives 0.
            if (ratio > 1) {
                db = 20 * Math.log10(ratio);
            }
            mBinding.voiceLine.setVolume((int) db);
        }
    };

    /**
     * Polling loop that runs off the UI thread and only posts messages, leaving all view work to
     * the handlers.
     */
    private class MyThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (threadRun) {
                try {
                    // An interruption is printed and the loop carries on with the next round.
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                myHandler.sendEmptyMessage(0);
                voiceHandler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_comment_voice_img;
    }
}
