/*
 * Callers feed onDown once, onMove for each following point and onUp at the end. The fields carry
 * the last point and the last midpoint from one call to the next, and each onMove draws only its
 * new curved piece straight onto the canvas. A single Paint is reused, with its color and width
 * set on every call.
 */
package com.qualezo.note.surfaceview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A pen that draws strokes from down, move and up points onto a canvas. Points are joined by
 * quadratic curves through the midpoints of neighbouring points, so a stroke runs smoothly; the
 * stroke width of each piece comes from the pressure (force) of its point.
 */
public abstract class BasePen2 {
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Path mPath = new Path();
    private boolean mDown;
    /**
     * The last raw point received; it becomes the control point of the next curve.
     */
    private float mLastX;
    private float mLastY;
    /**
     * The midpoint where the last drawn piece ended. The next piece starts here, so the pieces
     * meet without gaps.
     */
    private float mMidX;
    private float mMidY;

    protected BasePen2() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Stroke width in pixels for a point of this pressure.
     */
    protected abstract float getStrokeWidth(int force);

    public void onDown(float x, float y, int force, Canvas canvas, int color) {
        mDown = true;
        mLastX = mMidX = x;
        mLastY = mMidY = y;
        mPaint.setColor(color);
        mPaint.setStrokeWidth(getStrokeWidth(force));
        // A tap leaves a round dot
        canvas.drawPoint(x, y, mPaint);
    }

    public void onMove(float x, float y, int force, Canvas canvas, int color) {
        if (!mDown) {
            // A stroke whose down point was lost starts here
            onDown(x, y, force, canvas, color);
            return;
        }
        // Example: onDown at (0,0), then a point at (10,0), draws from (0,0) with control (0,0) to
        // (5,0). A following point at (10,10) then draws from (5,0) with control (10,0) to (10,5).
        float midX = (mLastX + x) / 2f;
        float midY = (mLastY + y) / 2f;
        // The path is reset each time because only the new piece is drawn; earlier pieces are
        // already on the canvas.
        mPath.reset();
        mPath.moveTo(mMidX, mMidY);
        mPath.quadTo(mLastX, mLastY, midX, midY);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(getStrokeWidth(force));
        canvas.drawPath(mPath, mPaint);
        mLastX = x;
        mLastY = y;
        mMidX = midX;
        mMidY = midY;
    }

    public void onUp(float x, float y, int force, Canvas canvas, int color) {
        // The last piece ends at the up point itself rather than at a midpoint, so the stroke
        // reaches its end. Its width stays the one set by the last move.
        if (mDown) {
            mPath.reset();
            mPath.moveTo(mMidX, mMidY);
            mPath.quadTo(mLastX, mLastY, x, y);
            mPaint.setColor(color);
            canvas.drawPath(mPath, mPaint);
        }
        // clear runs even when no down was seen, so a stray up also resets the pen.
        clear();
    }

    /**
     * Forgets the current stroke, so the next point does not join the last one.
     */
    public void clear() {
        mDown = false;
        mPath.reset();
    }
}
