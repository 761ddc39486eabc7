/*
 * Sizes the page area and turns finger gestures into page actions for the listener set by
 * setMoveListener. A GestureDetector is built in the constructor, and every touch the children
 * leave unused reaches it through onTouchEvent. Its callbacks call moveLeft, moveRight,
 * onDoubleClick or onClick on that listener; with no listener set, flings are not consumed but
 * taps still are. setRatio stores the height/width ratio and asks for a new layout, and onMeasure
 * turns that ratio into an exact height before RelativeLayout measures the children.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Page area of the draw screen. Its height follows its width by the page ratio (height / width);
 * finger gestures the children leave unused turn pages (a horizontal fling), close the page (a
 * double tap) or click (a single tap).
 */
public class FingerRelativeLayout extends RelativeLayout {
    private final GestureDetector mDetector;
    private final int mMinFlingDistance;
    private MoveListener mMoveListener;
    private float mRatio;

    public FingerRelativeLayout(Context context) {
        this(context, null);
    }

    public FingerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Minimum horizontal travel for a fling, 60 dp converted to pixels; on a screen of density
        // 2.0 that is 120 px.
        mMinFlingDistance = (int) (60 * getResources().getDisplayMetrics().density);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming every down is needed, or the detector never sees the rest of the
                // gesture and no fling or tap follows.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 can be null when the detector did not see the down of this gesture; the fling
                // is then left unconsumed.
                if (e1 == null || mMoveListener == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // Only a mostly horizontal move longer than the minimum counts: with a 120 px
                // minimum, dx = -150 and dy = 40 turns right, while dx = 100 is too short and
                // nothing happens.
                if (Math.abs(dx) > mMinFlingDistance && Math.abs(dx) > Math.abs(dy)) {
                    // Swiping to the right brings in the page on the left (the previous one), swiping to
                    // the left the page on the right
                    if (dx > 0) {
                        mMoveListener.moveLeft();
                    } else {
                        mMoveListener.moveRight();
                    }
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mMoveListener != null) {
                    mMoveListener.onDoubleClick();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mMoveListener != null) {
                    mMoveListener.onClick();
                }
                return true;
            }
        });
    }

    public void setMoveListener(MoveListener listener) {
        mMoveListener = listener;
    }

    public void setRatio(float ratio) {
        mRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of 0, a negative ratio, NaN or an infinite ratio leaves the parent's height spec
        // as given. With width 1080 and ratio 1.414 the height becomes exactly 1527.
        if (mRatio > 0 && !Float.isInfinite(mRatio)) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * mRatio), MeasureSpec.EXACTLY);
        }
        // RelativeLayout measures each child twice; without this a child's measure cache answers the
        // first pass and the second is skipped, so the pen view takes another size and drops its ink
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).forceLayout();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector gets the event first, and only events it does not consume reach
        // RelativeLayout's own handling; since onDown always returns true, every gesture that
        // arrives here is kept by this view.
        return mDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public interface MoveListener {
        void moveLeft();

        void moveRight();

        void onDoubleClick();

        void onClick();
    }
}
