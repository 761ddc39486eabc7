/* Stand-in for haibin CalendarView's MonthView: draws one month as rows of seven days (Sunday first,
   the rows padded with the neighbouring months' days). For each cell it calls onDrawSelected for the
   selected day, onDrawScheme for a marked day (over the selection only when onDrawSelected returned
   true) and then onDrawText. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {

    protected int mLineCount;

    public MonthView(Context context) {
        super(context);
    }

    void setMonth(int year, int month) {
        mItems = mDelegate.buildMonth(year, month);
        mLineCount = mItems.size() / 7;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int lines = Math.max(mLineCount, 1);
        int itemHeight;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            itemHeight = MeasureSpec.getSize(heightMeasureSpec) / lines;
        } else {
            itemHeight = mDelegate != null ? mDelegate.getCalendarItemHeight() : dp(getContext(), 56);
        }
        setItemSize(width / 7, itemHeight);
        setMeasuredDimension(width, resolveSize(itemHeight * lines, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean selected = isSelected(calendar);
            boolean hasScheme = calendar.hasScheme();
            boolean schemeOverSelection = selected && onDrawSelected(canvas, calendar, x, y, hasScheme);
            if (hasScheme && (!selected || schemeOverSelection)) {
                if (calendar.getSchemeColor() != 0) mSchemePaint.setColor(calendar.getSchemeColor());
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, selected);
        }
    }

    @Override
    Calendar calendarAt(float x, float y) {
        if (mItemWidth <= 0 || mItemHeight <= 0 || x < 0 || y < 0) return null;
        int index = (int) (y / mItemHeight) * 7 + Math.min(6, (int) (x / mItemWidth));
        return index < mItems.size() ? mItems.get(index) : null;
    }

    /** Draws the selected day's background; true lets the day's marks be drawn over it. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
