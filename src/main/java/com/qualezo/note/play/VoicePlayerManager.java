/*
 * Wraps one MediaPlayer that is rebuilt for every voice. setData releases the old player, creates
 * a new one and prepares it asynchronously, and the prepared listener starts it. Completion,
 * errors and explicit stops all go through stop(), which releases the player and reports onFail
 * only if a player existed. The progress tick is a self-reposting Runnable on the main Handler
 * that keeps going only while playing. The status callback and progress listener are single slots,
 * so setting one replaces the previous one.
 */
package com.qualezo.note.play;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qualezo.note.common.ICallBack;
import com.qualezo.note.util.HLog;

/**
 * The app's one voice player (voice comments and voice messages). setData loads a voice and plays
 * it as soon as it is ready; the status callback hears onSuccess when playing starts and onFail
 * when it stops, ends or fails; the progress listener ticks once a second while playing.
 */
public class VoicePlayerManager {

    public interface OnProgressListener {
        void onProgress();
    }

    /**
     * getInstance is synchronized; the player fields themselves have no locking.
     */
    private static VoicePlayerManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    /**
     * True only from onPrepared until release; start() does nothing while it is false.
     */
    private boolean prepared;
    private ICallBack playStatusCallBack;
    private OnProgressListener progressListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Stops reposting itself once playback ends or pauses, so no tick stays queued while
            // idle.
            if (player != null && prepared && player.isPlaying()) {
                if (progressListener != null) progressListener.onProgress();
                handler.postDelayed(this, 1000);
            }
        }
    };

    private VoicePlayerManager() {
    }

    /** Creates the player early, e.g. at app start. */
    public static void initPlayer() {
        getInstance();
    }

    public static synchronized VoicePlayerManager getInstance() {
        if (instance == null) instance = new VoicePlayerManager();
        return instance;
    }

    public VoicePlayerManager setProgress(OnProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public VoicePlayerManager setPlayStatusCallBack(ICallBack callBack) {
        this.playStatusCallBack = callBack;
        return this;
    }

    /** Loads the voice at url and plays it when ready; an empty url only stops the player. */
    public void setData(String url) {
        // Stopping first means a new voice interrupts the current one, whose callback hears onFail
        // before the new one starts.
        stop();
        if (TextUtils.isEmpty(url)) return;
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        // prepareAsync returns at once, and playing starts from this listener.
        player.setOnPreparedListener(mp -> {
            prepared = true;
            start();
        });
        player.setOnCompletionListener(mp -> stop());
        player.setOnErrorListener((mp, what, extra) -> {
            HLog.e("voice play error " + what + " " + extra + " " + url);
            stop();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            HLog.e("voice setData " + e.getMessage());
            stop();
        }
    }

    /** Plays the loaded voice; before it is ready it starts by itself once ready. */
    public void start() {
        if (player == null || !prepared || player.isPlaying()) return;
        player.start();
        if (playStatusCallBack != null) playStatusCallBack.onSuccess();
        // Removing first keeps a single tick chain; the first tick comes one second after playing
        // starts.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    /** Stops playing and drops the voice. */
    public void stop() {
        boolean had = player != null;
        // had is read before release because release nulls the player; without it onFail could
        // never fire.
        release();
        if (had && playStatusCallBack != null) playStatusCallBack.onFail();
    }

    /** Whether a voice is loaded (playing or about to). */
    public boolean checkPlayStatus() {
        return player != null;
    }

    private void release() {
        handler.removeCallbacks(tick);
        if (player != null) {
            try {
                // Exceptions from reset or release are ignored, so the field is still cleared even
                // when the player is in a bad state.
                player.reset();
                player.release();
            } catch (Exception ignored) {
            }
            player = null;
        }
        prepared = false;
    }
}
