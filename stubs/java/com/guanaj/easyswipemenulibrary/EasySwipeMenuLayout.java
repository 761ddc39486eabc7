/* Stand-in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary): a row with a content child (the
   first) and a right menu child (the second) that a leftward swipe reveals. Only one row stays open
   at a time; resetStatus() closes the row. */
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Only a right menu, taken as the second child, is handled, and the attributes arrive unread,
 * unlike the library, which also supports a left menu and content and menu views named by
 * attributes.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    private static WeakReference<EasySwipeMenuLayout> openLayout;
    private final int touchSlop;
    private float downX, downY, lastX;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View menu() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int menuWidth() {
        View menu = menu();
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = MeasureSpec.getSize(widthMeasureSpec), height = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        View menu = menu();
        if (menu != null) {
            int w = menu.getLayoutParams().width;
            menu.measure(w >= 0 ? MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        int w = r - l;
        if (content != null) content.layout(0, 0, w, content.getMeasuredHeight());
        View menu = menu();
        if (menu != null) menu.layout(w, 0, w + menu.getMeasuredWidth(), menu.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                closeOthers();
                // A tap on the content of an open row closes it instead of clicking through.
                return getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX, dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) dragging = true;
                if (dragging) {
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (getScrollX() > menuWidth() / 2) {
                        // Opens at once with scrollTo, where the library animates the menu open.
                        scrollTo(menuWidth(), 0);
                        openLayout = new WeakReference<>(this);
                    } else {
                        resetStatus();
                    }
                } else {
                    resetStatus();
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void closeOthers() {
        EasySwipeMenuLayout open = openLayout == null ? null : openLayout.get();
        if (open != null && open != this) open.resetStatus();
    }

    /** Closes the menu. */
    public void resetStatus() {
        // Closes at once, where the library animates the close.
        scrollTo(0, 0);
        EasySwipeMenuLayout open = openLayout == null ? null : openLayout.get();
        if (open == this) openLayout = null;
    }
}
