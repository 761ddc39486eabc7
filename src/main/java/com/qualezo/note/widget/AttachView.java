/*
 * Once the finger has moved past the system touch slop, onTouchEvent turns its raw screen movement
 * into view offsets through moveBy. On release, attachToSide animates the view to the parent edge
 * nearer its centre. A touch that never passes the slop goes on to the normal View handling. That
 * way the click listener set in the constructor forwards it to the OnClickCallback.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating button that can be dragged within its parent and, when let go, snaps to the nearer
 * side. A tap without a drag calls the click callback.
 */
public class AttachView extends AppCompatImageView {
    /**
     * System touch slop in pixels. Movement from the down point must exceed it on either axis
     * before a drag starts.
     */
    private final int mTouchSlop;
    private float mDownRawX;
    private float mDownRawY;
    /**
     * Raw position of the previous event. Raw coordinates are used because the view moves under
     * the finger, which would shift view-relative ones.
     */
    private float mLastRawX;
    private float mLastRawY;
    private boolean mDragging;
    private OnClickCallback mCallback;

    public AttachView(Context context) {
        this(context, null);
    }

    public AttachView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onClick();
            }
        });
    }

    /**
     * Sets the picture of the button; returns this so the callback can be chained.
     */
    public AttachView setBackground(@DrawableRes int res) {
        setImageResource(res);
        return this;
    }

    public AttachView setOnClickCallback(OnClickCallback callback) {
        mCallback = callback;
        return this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = false;
                mDownRawX = mLastRawX = event.getRawX();
                mDownRawY = mLastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, not the last event, so slow movement adds up.
                // Example: with an 8 px slop, two moves of 5 px total 10 px and start the drag on
                // the second move.
                if (!mDragging && (Math.abs(event.getRawX() - mDownRawX) > mTouchSlop
                        || Math.abs(event.getRawY() - mDownRawY) > mTouchSlop)) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Only the step since the last event is applied. The distance covered before
                    // the slop was passed is never added, so the view trails the finger by that
                    // much.
                    moveBy(event.getRawX() - mLastRawX, event.getRawY() - mLastRawY);
                }
                mLastRawX = event.getRawX();
                mLastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Consuming the up event keeps it from super and so from the click listener. A
                // cancel snaps the same way.
                if (mDragging) {
                    // A drag is not a click
                    setPressed(false);
                    attachToSide();
                    mDragging = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Moves by the finger's offset, kept inside the parent.
     */
    private void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // Clamps to 0 .. parent width minus own width. In a 1080 px parent with a 120 px button, x
        // 1000 plus 50 becomes 960. If the parent is narrower than the view, max wins and x stays
        // 0.
        float x = Math.max(0, Math.min(getX() + dx, parent.getWidth() - getWidth()));
        float y = Math.max(0, Math.min(getY() + dy, parent.getHeight() - getHeight()));
        setX(x);
        setY(y);
    }

    private void attachToSide() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float centerX = getX() + getWidth() / 2f;
        // Chooses the side by centre. Example: a 120 px button at x 400 in a 1080 px parent has
        // centre 460 < 540, so it goes to 0. At x 500 the centre is 560, so it goes to 960.
        float targetX = centerX < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        // Only x is animated; y stays where the drag left it.
        animate().x(targetX).setDuration(200L).start();
    }

    public interface OnClickCallback {
        void onClick();
    }
}
