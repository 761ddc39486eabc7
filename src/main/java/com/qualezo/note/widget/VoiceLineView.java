/*
 * Level meter that keeps a bounded queue of recent volumes. setVolume appends a clamped value,
 * drops the oldest values beyond what fits the current width, and invalidates. onDraw walks the
 * queue from newest to oldest and places the bars from the right edge leftwards.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * Recording level meter: vertical bars for the last volumes (in dB) given to setVolume, newest on
 * the right, mirrored about the middle line.
 */
public class VoiceLineView extends View {
    private static final int MAX_DB = 100;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinkedList<Integer> mVolumes = new LinkedList<>();
    private final float mBarWidth;
    private final float mBarSpace;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBarWidth = 2 * density;
        mBarSpace = 2 * density;
        mPaint.setColor(Color.parseColor("#3D7EFF"));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mBarWidth);
    }

    public void setVolume(int db) {
        // Each bar takes its width plus one gap, which is 8px at density 2, so a 400px-wide view
        // keeps 50 values; a zero width still keeps one.
        int count = Math.max(1, (int) (getWidth() / (mBarWidth + mBarSpace)));
        // Values are clamped to 0..MAX_DB, so -5 is stored as 0 and 130 as 100.
        mVolumes.addLast(Math.max(0, Math.min(MAX_DB, db)));
        while (mVolumes.size() > count) {
            mVolumes.removeFirst();
        }
        invalidate();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // A hidden meter forgets its history, so it starts empty the next time it is shown.
        if (visibility != VISIBLE) {
            mVolumes.clear();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float middle = getHeight() / 2f;
        float x = getWidth() - mBarWidth / 2f;
        for (int i = mVolumes.size() - 1; i >= 0; i--) {
            // Half the bar height grows with the level: 50 dB in a 100px-high view reaches 25px
            // above and below the middle. The floor of half the bar width keeps silence visible as
            // a round dot.
            float half = Math.max(mBarWidth / 2f, middle * mVolumes.get(i) / MAX_DB);
            canvas.drawLine(x, middle - half, x, middle + half, mPaint);
            x -= mBarWidth + mBarSpace;
        }
    }
}
