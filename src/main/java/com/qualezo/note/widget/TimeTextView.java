/*
 * Countdown label. onStart saves the current text, disables the view and starts a 60-second timer
 * that rewrites the text once per second. onStop runs when the timer finishes or when a caller
 * invokes it, and it restores the saved text and enables the view again. A non-null mTimer means a
 * countdown is running.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import top.renrero.note.R;

/**
 * "Get code" text that counts down 60 seconds after onStart, unclickable meanwhile, then shows its
 * original text again.
 */
public class TimeTextView extends AppCompatTextView {
    private static final long COUNT_DOWN_MILLIS = 60 * 1000L;
    private CountDownTimer mTimer;
    private CharSequence mOriginalText;

    public TimeTextView(Context context) {
        this(context, null);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onStart() {
        // A second onStart during a countdown is ignored, so the saved text is never overwritten
        // by a countdown string.
        if (mTimer != null) {
            return;
        }
        mOriginalText = getText();
        setEnabled(false);
        mTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so the first tick shows 60 rather than 59; for example, 59400 ms left
                // gives 59.4, which shows as 60.
                setText(getResources().getString(R.string.widget_time_text_count_down,
                        (int) Math.ceil(millisUntilFinished / 1000.0)));
            }

            @Override
            public void onFinish() {
                onStop();
            }
        };
        mTimer.start();
    }

    public void onStop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setText(mOriginalText);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only stops the timer; the text and enabled state are left as they are because the view
        // is leaving the window.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
