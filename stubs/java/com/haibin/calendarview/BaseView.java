/* Stand-in part of haibin CalendarView: what MonthView and WeekView share, the paints the drawing
   hooks use, the cell size, and touch handling (tap, long press, horizontal swipe to page). */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, the days are reported to a CalendarView here and not to a separate
 * CalendarViewDelegate.
 */
public abstract class BaseView extends View {

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView mDelegate;
    List<Calendar> mItems = new ArrayList<>();

    private final int touchSlop;
    private float downX, downY;
    private boolean pressed, longPressed;
    private final Runnable longPress = () -> {
        if (!pressed) return;
        longPressed = true;
        Calendar calendar = calendarAt(downX, downY);
        if (calendar != null && mDelegate != null) mDelegate.onDayLongClick(calendar);
    };

    public BaseView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurMonthLunarTextPaint,
                mOtherMonthLunarTextPaint, mSelectedLunarTextPaint, mCurDayTextPaint, mCurDayLunarTextPaint,
                mSchemeTextPaint, mSelectTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
        }
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        applyStyle(CalendarView.Style.defaults(context));
    }

    void applyStyle(CalendarView.Style style) {
        mCurMonthTextPaint.setColor(style.currentMonthTextColor);
        mOtherMonthTextPaint.setColor(style.otherMonthTextColor);
        mCurDayTextPaint.setColor(style.currentDayTextColor);
        mSchemeTextPaint.setColor(style.schemeTextColor);
        mSelectTextPaint.setColor(style.selectedTextColor);
        mSelectedPaint.setColor(style.selectedThemeColor);
        mCurMonthLunarTextPaint.setColor(style.lunarTextColor);
        mOtherMonthLunarTextPaint.setColor(style.otherMonthTextColor);
        mCurDayLunarTextPaint.setColor(style.currentDayTextColor);
        mSelectedLunarTextPaint.setColor(style.selectedTextColor);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSchemeTextPaint, mSelectTextPaint}) {
            p.setTextSize(style.dayTextSize);
        }
        for (Paint p : new Paint[]{mCurMonthLunarTextPaint, mOtherMonthLunarTextPaint, mCurDayLunarTextPaint, mSelectedLunarTextPaint}) {
            p.setTextSize(style.lunarTextSize);
        }
    }

    /** Sets the cell size and the baseline that centres the day text in a cell. */
    void setItemSize(int width, int height) {
        mItemWidth = width;
        mItemHeight = height;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = height / 2f - (fm.ascent + fm.descent) / 2f;
    }

    protected boolean isInRange(Calendar calendar) {
        return mDelegate == null || mDelegate.isInRange(calendar);
    }

    protected boolean isSelected(Calendar calendar) {
        return mDelegate != null && calendar.equals(mDelegate.getSelectedCalendar());
    }

    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** The day under a point of this view, or null. */
    abstract Calendar calendarAt(float x, float y);

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A touch listener set by a subclass may take the press; then no tap is reported.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) pressed = false;
        return super.dispatchTouchEvent(event);
    }

    /**
     * Horizontal swipe paging is detected in this view, unlike the library, where ViewPagers page
     * months and weeks and days take click and long-click listeners.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                pressed = true;
                longPressed = false;
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressed && (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop)) {
                    removeCallbacks(longPress);
                }
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                if (!pressed || longPressed || mDelegate == null) return true;
                pressed = false;
                float dx = event.getX() - downX, dy = event.getY() - downY;
                if (Math.abs(dx) > getWidth() / 5f && Math.abs(dx) > Math.abs(dy)) {
                    mDelegate.onSwipe(dx < 0);
                } else if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) {
                    Calendar calendar = calendarAt(downX, downY);
                    if (calendar != null) mDelegate.onDayClick(calendar);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                pressed = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
