/*
 * Callers set the visible height with setShowHeight and the board size with initSet, then call
 * setScrollDistance for each dot. The check itself runs on the UI thread through post and reads
 * the scroll position current at that moment.
 */
package com.qualezo.note.surfaceview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Vertical scroll container of a page that is taller than the screen. While dots are drawn it
 * follows the pen: when a dot falls outside the shown part of the page, the page scrolls so the
 * dot comes to the middle of the shown part.
 */
public class ScrollDrawView extends ScrollView {
    /**
     * A value of 0 means not set, and getVisibleHeight then uses the view's own measured height.
     */
    private int mShowHeight;
    private int mBoardWidth;
    private int mBoardHeight;

    public ScrollDrawView(Context context) {
        this(context, null);
    }

    public ScrollDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Height of the part of the page that can be seen at once (at most the screen height).
     */
    public void setShowHeight(int showHeight) {
        mShowHeight = showHeight;
    }

    /**
     * Size of the drawing board (the page) inside, in pixels.
     */
    public void initSet(int boardWidth, int boardHeight) {
        mBoardWidth = boardWidth;
        mBoardHeight = boardHeight;
    }

    /**
     * Brings the point (in board pixels) into view if it is not; callable from any thread.
     */
    public void setScrollDistance(float x, float y) {
        post(() -> {
            int visible = getVisibleHeight();
            // Does nothing before layout, or when the whole board fits in view.
            if (visible <= 0 || mBoardHeight <= visible) {
                return;
            }
            int top = getScrollY();
            // A quarter of the shown height at each edge counts as out of view, so the page
            // moves before the pen reaches the edge
            int margin = visible / 4;
            if (y < top + margin || y > top + visible - margin) {
                int target = (int) (y - visible / 2f);
                // Clamped so the view never scrolls above the top or past the bottom. For example,
                // with visible 1000, board 3000, scroll 0 and a dot at y 2900, the target is 2400,
                // which is clamped to 2000.
                target = Math.max(0, Math.min(target, mBoardHeight - visible));
                smoothScrollTo(0, target);
            }
        });
    }

    private int getVisibleHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Uses the smaller of the set height and the measured height, or the set height while the
        // view is not yet measured.
        if (mShowHeight > 0 && (height <= 0 || mShowHeight < height)) {
            return mShowHeight;
        }
        return height;
    }
}
