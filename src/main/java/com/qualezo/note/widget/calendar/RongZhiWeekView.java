/*
 * Draws a single-row week strip with a padded selection box, a centred count badge when the scheme
 * string parses to a non-zero integer, a weekday label, and the day number. The constructor fixes
 * the badge and label paints. onDrawText resizes and recolours the base class's month paints on
 * every draw.
 */
package com.qualezo.note.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

import top.renrero.note.R;

public class RongZhiWeekView extends WeekView {

    private Paint mTextPaint = new Paint();
    /**
     * mRadio is the badge radius in pixels; mSchemeBaseLine is the badge text offset computed from
     * the badge paint's font metrics.
     */
    private float mRadio,mSchemeBaseLine;
    private int mPadding;
    private Paint mSchemeBasicPaint = new Paint();
    private Paint mWeekPaint = new Paint();

    public RongZhiWeekView(Context context) {
        super(context);

        mTextPaint.setTextSize(dipToPx(context, 12));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xffed5353);
        mSchemeBasicPaint.setFakeBoldText(true);

        mWeekPaint.setTextSize(dipToPx(context, 12));
        mWeekPaint.setAntiAlias(true);
        mWeekPaint.setStyle(Paint.Style.FILL);
        mWeekPaint.setTextAlign(Paint.Align.CENTER);
        mWeekPaint.setColor(0xff666666);

        // The badge radius and inset are built from dp values through dipToPx, so they scale with
        // screen density.
        mRadio = dipToPx(getContext(), 10);
        mPadding = dipToPx(getContext(), 4);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        mSchemeBaseLine = mRadio - metrics.descent + (metrics.bottom - metrics.top) / 2
                + dipToPx(getContext(), 1);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // Week cells have no y offset, so the box spans the full row height minus mPadding on each
        // side.
        canvas.drawRect( x+mPadding, mPadding, x + mItemWidth-mPadding , mItemHeight-mPadding  , mSelectedPaint);
        return true;
    }



    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int padding = 0;
        try {
            // A null or non-numeric scheme throws and falls back to 0, which draws no badge.
            padding = Integer.parseInt(calendar.getScheme());
        }catch (Exception e){
            padding = 0;
        }
        if(padding!=0) {
            mSchemeBasicPaint.setColor(calendar.getSchemeColor());
            canvas.drawCircle(x + mItemWidth / 2f , mPadding + mSchemeBaseLine, mRadio, mSchemeBasicPaint);
            // mTextPaint keeps the default left alignment, so half the measured width is
            // subtracted to centre the number on the badge.
            canvas.drawText(calendar.getScheme(), x + mItemWidth / 2f - getTextWidth(calendar.getScheme()) / 2f, mSchemeBaseLine + mPadding + mPadding, mTextPaint);
        }
    }

    private float getTextWidth(String text) {
        return mTextPaint.measureText(text);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + getResources().getDimensionPixelSize(R.dimen.sw_20dp);
        int bottom = getResources().getDimensionPixelSize(R.dimen.sw_9dp);
        // These paints belong to the base class and are reset here on each draw, overriding any
        // other settings for them.
        mCurMonthTextPaint.setTextSize(dipToPx(getContext(), 20));
        mCurMonthTextPaint.setColor(0xff333333);
        mOtherMonthTextPaint.setTextSize(dipToPx(getContext(), 20));
        mOtherMonthTextPaint.setColor(0xff666666);
        canvas.drawText(getWeekString(calendar.getWeek()), cx, getResources().getDimensionPixelSize(R.dimen.sw_20dp), mWeekPaint);
        canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + bottom,
                calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);


    }

    /**
     * Rounds to the nearest pixel: 12dp at density 2.75 gives 33 plus 0.5, so 33px.
     */
    private static int dipToPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    /**
     * Maps 1 through 6 to their own labels; any other value, including 0 and 7, gets the default
     * label.
     */
    private String getWeekString(int week){
        switch (week){
            case 1:
                return"周一";
            case 2:
                return"周二";
            case 3:
                return"周三";
            case 4:
                return"周四";
            case 5:
                return"周五";
            case 6:
                return"周六";
            default:
                return "周日";
        }
    }
}
