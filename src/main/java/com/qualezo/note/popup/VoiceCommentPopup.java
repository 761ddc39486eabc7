/*
 * Popup for one voice comment that either plays an existing clip (TYPE_PLAY) or records a new one
 * (TYPE_RECORD), with a time label and a volume line. MyThread ticks about every 100 ms and posts
 * to two handlers on the constructing thread. myHandler updates the time label while countTime is
 * true, and voiceHandler feeds the recorder's amplitude to the volume line while a recorder
 * exists. The start icon's selected state means idle. hasPermission starts capture. Finishing
 * renames the temp file by click position and duration and passes it to the listener. destroy ends
 * the ticker and releases the recorder and player.
 */
package com.qualezo.note.popup;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.qualezo.note.application.MyApplication;
import com.qualezo.note.bean.WindowDetailBean;
import com.qualezo.note.play.VoicePlayerManager;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.TimeUtil;
import com.qualezo.note.util.WindowUtil;

import java.io.File;
import java.io.IOException;

import top.renrero.note.R;
import top.renrero.note.databinding.PopupVoiceCommentBinding;

public class VoiceCommentPopup extends PopupWindow implements View.OnClickListener {

    public static final int TYPE_PLAY = 1;
    public static final int TYPE_RECORD = 2;
    private final PopupVoiceCommentBinding mBinding;
    private final int type;
    private final String basePath;
    private final String recordPath;
    private final WindowDetailBean.VoiceCorrectionBean bean;
    /**
     * Loop flag for MyThread, cleared only by destroy; myThread stays set afterwards, so the
     * ticker is never restarted.
     */
    private boolean threadRun = true;
    /**
     * Gate for myHandler: the time label changes only while this is true.
     */
    private boolean countTime = false;
    private long startTime;
    /**
     * Elapsed ms while recording and remaining ms while playing, refreshed only on ticks, so it
     * can lag by about 100 ms.
     */
    private long recordLong;
    private MyThread myThread;
    private ClickListener mListener;
    private MediaRecorder mr;
    /**
     * Wall-clock ms at which playback should end, used for the countdown.
     */
    private long allTime;
    /**
     * Set by setCoordinate and written into the finished file's name.
     */
    private int clickX;
    private int clickY;


    /**
     * Bound to the constructing thread's looper, so the label is changed on that thread even
     * though MyThread sends the messages.
     */
    Handler myHandler = new Handler(Looper.myLooper()) { //handle为处理消息的方法
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!countTime) return;
            if (TYPE_RECORD == type) { // 录音
                recordLong = System.currentTimeMillis() - startTime;
                String date = TimeUtil.getDateWithMinuteSecond(recordLong);
                mBinding.tvPopupVoiceCommentTime.setText(date);
            } else { // 播放
                // Example: a 5 s clip started at t sets allTime to t+5000, so a tick at t+1200
                // shows 3800 ms. Past the end, the label stays at 0.
                recordLong = allTime - System.currentTimeMillis();
                if (recordLong < 0)
                    recordLong = 0;
                String date = TimeUtil.getDateWithMinuteSecond(recordLong);
                mBinding.tvPopupVoiceCommentTime.setText(date);
            }
        }
    };

    public VoiceCommentPopup(Context context, int voiceType, WindowDetailBean.VoiceCorrectionBean voiceBean) {
        type = voiceType;
        bean = voiceBean;
        mBinding = PopupVoiceCommentBinding.inflate(LayoutInflater.from(context));
        this.setContentView(mBinding.getRoot());

        setWidth(WindowUtil.boxMode() ? WindowUtil.dp2px(context, 410) : ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowUtil.dp2px(context, 200));
        setAnimationStyle(R.style.popup_window_bottom_enter);
        this.setFocusable(true);

        mBinding.ivPopupVoiceCommentStart.setSelected(true);
        basePath = MyApplication.getInstance().getExternalFilesDir(null).getPath();
        // This temp path is fixed, so each new recording overwrites the previous unfinished one.
        recordPath = basePath + "/" + "00.wav";
        setListener();
        if (TYPE_PLAY == type) {
            HLog.e("TYPE_PLAY == type");
            // Pads a one-character second count: "7" shows 00:07 and "45" shows 00:45. Longer
            // values are appended as they are.
            String secondS = bean.getVoiceTime().length() > 1 ? bean.getVoiceTime() : "0" + bean.getVoiceTime();
            mBinding.tvPopupVoiceCommentTime.setText("00:" + secondS);
            mBinding.ivPopupVoiceCommentPlay.setVisibility(View.VISIBLE);
            mBinding.ivPopupVoiceCommentStart.setVisibility(View.GONE);
            // No listener is set yet during construction, so this click starts playback without
            // calling onClickPlay.
            mBinding.ivPopupVoiceCommentPlay.performClick();
        } else {
            HLog.e("TYPE_PLAY != type");
            mBinding.ivPopupVoiceCommentPlay.setVisibility(View.GONE);
            mBinding.ivPopupVoiceCommentStart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tapping the start icon only calls onClickStart; capture itself begins here. Deselecting the
     * icon marks the recording state, so the next tap stops. The voice line appears only if
     * startRecord left a live recorder.
     */
    public void hasPermission() {
        mBinding.ivPopupVoiceCommentStart.setSelected(false);
        countTime = true;
        startTime = System.currentTimeMillis();
        if (myThread == null) {
            myThread = new MyThread();
            myThread.start();
        }
        startRecord();
        if (mr != null)
            mBinding.voiceLine.setVisibility(View.VISIBLE);
    }

    public void setCoordinate(int x, int y) {
        clickX = x;
        clickY = y;
    }

    private void setListener() {
        mBinding.ivPopupVoiceCommentDelete.setOnClickListener(this);
        mBinding.ivPopupVoiceCommentFinish.setOnClickListener(this);
        mBinding.ivPopupVoiceCommentPlay.setOnClickListener(this);
        mBinding.ivPopupVoiceCommentStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_popup_voice_comment_play: // 播放
                if (mListener != null) {
                    mListener.onClickPlay();
                }
                // A voice id of "id" skips playback. Example: voiceTime "5" puts allTime 5000 ms
                // ahead.
                if (bean != null && !"id".equals(bean.getVoiceId())) {
                    VoicePlayerManager.getInstance().setData(bean.getVoice());
                    VoicePlayerManager.getInstance().start();
                    allTime = System.currentTimeMillis() + Long.parseLong(bean.getVoiceTime()) * 1000;
                    // 开始计时
                    if (myThread == null) {
                        myThread = new MyThread();
                        myThread.start();
                        countTime = true;
                    }
                }

                break;
            case R.id.iv_popup_voice_comment_start: // 开始录音
                // Selected means idle, so the tap asks the listener to start. Unselected means
                // recording, so the tap stops it and freezes recordLong at its last tick.
                if (mBinding.ivPopupVoiceCommentStart.isSelected()) {
                    if (mListener != null) {
                        mListener.onClickStart();
                    }
                } else { // 停止录音
                    mBinding.ivPopupVoiceCommentStart.setSelected(true);
                    if (mListener != null) {
                        mListener.onClickStop();
                    }
                    countTime = false;
                    stopRecord();
                    mBinding.voiceLine.setVisibility(View.GONE);
                }

                break;
            case R.id.iv_popup_voice_comment_delete: //删除录音
                if (mListener != null) {
                    // Reports the voice id and closes the popup in either mode.
                    mListener.onCLickDelete(bean.getVoiceId());
                }
                dismiss();
                break;
            case R.id.iv_popup_voice_comment_finish: // 完成录音
                if (TYPE_RECORD == type) {
                    stopRecord();
                    // Only recordings longer than one second, as of the last tick, are kept;
                    // shorter ones just close the popup.
                    if (recordLong > 1000)
                        uploadRecord();
                }

                dismiss();
                break;
        }
    }

    /**
     * Writes AAC in an ADTS stream from the default source into recordPath. mr is left null on
     * failure, which hasPermission checks before it shows the voice line.
     */
    private void startRecord() {
        File mAudioFile = new File(recordPath);
        try {
            mr = new MediaRecorder();
            mr.setAudioSource(MediaRecorder.AudioSource.DEFAULT);//音频输入源
            mr.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);//设置输出格式
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);//设置音频的编码格式
            mr.setOutputFile(mAudioFile.getAbsolutePath());

            // prepare or start failures are logged, release the recorder and return the popup
            // to idle.
            mAudioFile.createNewFile();//创建文件
            //准备、开始
            mr.prepare();
            mr.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (mr != null) {
                mr.release();
                mr = null;
            }
            countTime = false;
            recordLong = 0;
            mBinding.ivPopupVoiceCommentStart.setSelected(true);
        }
    }

    /**
     * Errors from stop are logged and mr is cleared either way, so repeated calls do nothing and
     * voiceHandler stops sampling.
     */
    private void stopRecord() {
        if (mr != null) {
            try {
                mr.stop();//关闭录音
                mr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mr = null;
        }
    }

    private void uploadRecord() {
        // Example: a click at (120, 340) with recordLong 3500 gives basePath/120,340,3.wav, with
        // the seconds truncated.
        String fileName = basePath + "/" + this.clickX + "," + this.clickY + "," + recordLong / 1000 + ".wav";
        File newFile = new File(fileName);
        if (!newFile.exists()) {
            try {
                newFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        new File(recordPath).renameTo(newFile);
        // mListener is used without a null check here, so a listener must be set before finishing
        // a recording. The time is passed as whole seconds in text.
        mListener.onClickFinish(newFile, ""+recordLong/1000);
    }

    private final Handler voiceHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mr == null) return;
            // getMaxAmplitude returns the peak since the last call. After dividing by 100,
            // 20·log10 gives the level: amplitude 10000 gives 40, and anything up to 100 gives 0.
            double r = mr.getMaxAmplitude() / 100.0;   //获取振幅     这里除以了一个数  便于观察振幅变化
            double db = 0;
            if (r > 1) {
                db = 20 * Math.log10(r);  //换算后的分贝
            }
            mBinding.voiceLine.setVolume((int) db);
        }
    };

    public void setClickListener(ClickListener listener) {
        mListener = listener;
    }

    /**
     * Stops the ticker for good, releases any recorder and stops the shared player. dismiss alone
     * leaves the thread running.
     */
    public void destroy() {
        threadRun = false;

        stopRecord();
        VoicePlayerManager.getInstance().stop();
    }

    public interface ClickListener {
        void onClickPlay();

        void onClickStart();

        void onClickStop();

        void onCLickDelete(String id);

        void onClickFinish(File file, String time);
    }

    /**
     * Sends one message to each handler about ten times a second until threadRun is cleared.
     */
    private class MyThread extends Thread {

        public void run() {
            super.run();
            while (threadRun) {
                try {
                    sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                myHandler.sendEmptyMessage(0);
                voiceHandler.sendEmptyMessage(0);
            }
        }
    }
}
