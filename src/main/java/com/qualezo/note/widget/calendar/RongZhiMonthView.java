/*
 * Draws the cells of a month grid for a schedule calendar and turns taps on a selected day into
 * navigation. Each cell shows a padded selection box, a count badge in the top-right corner when
 * the scheme string parses to a non-zero number, up to two schedule chips in the lower quarter,
 * and the day number above the lunar text. Drawing a selected cell also installs a touch listener
 * on the whole view. A tap in that cell's lower band either opens the single schedule's detail
 * screen, chosen by its type, or shows a popup listing every schedule of the day. The popup dims
 * the host window until it is dismissed. It sends item clicks through the same type dispatch and
 * sends the add button to the create screen with the day's time.
 */
package com.qualezo.note.widget.calendar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.qualezo.note.activity.CalendarDetailActivity;
import com.qualezo.note.activity.CalendarDetailCommentActivity;
import com.qualezo.note.activity.CalendarDetailWkActivity;
import com.qualezo.note.activity.CreateCalendarActivity;
import com.qualezo.note.bean.CalendarServerBean;
import com.qualezo.note.popup.CalendarPopupWindow;
import com.qualezo.note.util.NumberUtil;
import com.qualezo.note.util.WindowUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.R;

public class RongZhiMonthView extends MonthView {

    /**
     * Used both as a Context and, in showPopup, cast to Activity, so the view only works when
     * hosted directly by an Activity.
     */
    private Context mContext;
    private Paint mTextPaint = new Paint();
    /**
     * mRadio is the badge circle radius; mSchemeBaseLine is derived from it in the constructor.
     */
    private float mRadio,mSchemeBaseLine;
    /**
     * Inset applied on every side of the selection box and to the badge's corner offset.
     */
    private int mPadding;
    private Paint mSchemeBasicPaint = new Paint();

    public RongZhiMonthView(Context context) {
        super(context);
        mContext = context;
        mTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sw_8sp));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);

        mRadio = getResources().getDimensionPixelSize(R.dimen.sw_7dp);
        mPadding = getResources().getDimensionPixelSize(R.dimen.sw_4dp);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Radius minus descent plus half the font's full height, plus 1dp, approximates a baseline
        // that centres text inside a circle of radius mRadio.
        mSchemeBaseLine = mRadio - metrics.descent + (metrics.bottom - metrics.top) / 2
                + getResources().getDimensionPixelSize(R.dimen.sw_1dp);


    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect( x+mPadding, y+mPadding, x + mItemWidth-mPadding , y + mItemHeight-mPadding  , mSelectedPaint);
        // A View holds one touch listener, so each selected-cell draw replaces the previous one
        // and only the last drawn selected cell reacts to taps.
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only react to touches on the scheme area in the lower part of the cell
                    if (event.getX() >= x && event.getX() <= x + mItemWidth
                            && event.getY() <= y + mItemHeight * 14 / 12f
                            && event.getY() >= y + mItemHeight * 7 / 10f) {
                        final List<CalendarServerBean.ScheduleListBean> beanList = new ArrayList<>();
                        // No schemes means there is nothing to open, so the touch is left
                        // unconsumed.
                        if (calendar.getSchemes() == null) {
                            return false;
                        }
                        if (calendar.getSchemes().size() == 1) {
                            final CalendarServerBean.ScheduleListBean bean = (CalendarServerBean.ScheduleListBean) calendar.getSchemes().get(0).getObj();
                            if (TextUtils.isEmpty(bean.getType())) {
                                CalendarDetailActivity.startActivity(mContext, bean.getId());
                            } else {
                                // An empty type opens the generic detail screen; types 0 and 1
                                // open their own screens, and any other value starts nothing.
                                switch (NumberUtil.parseInt(bean.getType())) {
                                    case 0:
                                        CalendarDetailWkActivity.startActivity(mContext, bean.getId());
                                        break;
                                    case 1:
                                        CalendarDetailCommentActivity.startActivity(mContext, bean.getId());
                                        break;
                                }
                            }
                        } else {
                            // With several schedules each scheme's payload is collected so the
                            // popup can list them all.
                            for (Calendar.Scheme scheme : calendar.getSchemes()) {
                                beanList.add((CalendarServerBean.ScheduleListBean) scheme.getObj());
                            }
                            showPopup(beanList, 2, 2, new int[]{x + mItemWidth, y + mItemHeight},calendar.getTimeInMillis());
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The scheme string carries a count; only a non-zero count gets the coloured badge with
        // the number drawn over it.
        if (NumberUtil.parseInt(calendar.getScheme()) != 0) {
            mSchemeBasicPaint.setColor(calendar.getSchemeColor());
            RectF rectF = new RectF(x + mItemWidth - mPadding-mRadio, y + mPadding, x + mItemWidth - mPadding, y + mPadding + 2 * mRadio);
            canvas.drawCircle(x + mItemWidth - mPadding - mRadio / 2, y + mPadding + mRadio, mRadio, mSchemeBasicPaint);
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            float top = metrics.top;
            float bottom = metrics.bottom;
            // Subtracting half of top and bottom centres the font box on the rectangle's middle:
            // with top -30 and bottom 8 the baseline sits 11px below centerY.
            int baseLineY = (int) (rectF.centerY() - top / 2 - bottom / 2);

            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(calendar.getScheme(), rectF.centerX(), baseLineY, mTextPaint);
        }
        final List<Calendar.Scheme> schemeList;
        // In the last row only the first scheme is drawn
        boolean isGone = y >= (mLineCount - 1) * mItemHeight && y <= mItemHeight * mLineCount;
        if ((schemeList = calendar.getSchemes()) == null || schemeList.size() == 0)
            return;
        int padding = getResources().getDimensionPixelSize(R.dimen.sw_4dp);
        // Each chip is one sixth of the cell tall and the first starts at three quarters down.
        // With a 120px cell and a padding of 8, chip one spans y+90 to y+110 and chip two y+118 to
        // y+138.
        float bgHeight = mItemHeight / 6f;
        int startY = y + mItemHeight * 3 / 4;
        for (int i = 0; i < calendar.getSchemes().size(); i++) {
            if (isGone && i > 0)
                continue;
            // At most two chips are drawn per cell, and only one in the last row.
            if (i > 1)
                break;
            mSchemePaint.setColor(Color.parseColor("#cad7ff"));
            RectF rectF = new RectF(
                    x + padding,
                    startY,
                    x + mItemWidth - padding,
                    startY + bgHeight
            );
            canvas.drawRoundRect(rectF, 10, 10, mSchemePaint);

            final Calendar.Scheme scheme = calendar.getSchemes().get(i);
            mSchemePaint.setColor(scheme.getShcemeColor());
            canvas.drawCircle(x + padding * 3, startY + bgHeight / 2f, 10, mSchemePaint);
            mSchemePaint.setColor(Color.parseColor("#5C687B"));
            mSchemePaint.setTextSize(30);

            // The scheme payload is assumed to be a ScheduleListBean; its content is cut to its
            // first two characters, and null is drawn as empty text.
            String text = ((CalendarServerBean.ScheduleListBean) scheme.getObj()).getContent();
            if (!TextUtils.isEmpty(text) && text.length() > 2) {
                text = text.substring(0, 2);
            }
            Paint.FontMetrics metrics = mSchemePaint.getFontMetrics();
            float top = metrics.top;
            float bottom = metrics.bottom;
            int baseLineY = (int) (rectF.centerY() - top / 2 - bottom / 2);

            canvas.drawText(text == null ? "" : text, x + padding * 3 + 20, baseLineY, mSchemePaint);
            // Each following chip moves down by one chip height plus the padding.
            startY += padding + bgHeight;
        }
    }

    /**
     * Shows the schedule list popup anchored by location. line decides above or below placement;
     * line and row are also passed to the popup itself.
     */
    public void showPopup(final List<CalendarServerBean.ScheduleListBean> bean,final int line, int row, final int[] location,final long timeInMillis) {
        int height = WindowUtil.dp2px(mContext, 275);
        if(bean==null){
            return;
        }
        if(bean.isEmpty()){
            return;
        }
        // Dimming comes after the null and empty checks so an early return never leaves the window
        // darkened; the dismiss listener restores full alpha.
        WindowUtil.setBgAlpha((Activity) mContext, 0.5f);
        // Exactly two items use a shorter 210dp height instead of the default 275dp.
        if (bean.size() == 2) {
            height = WindowUtil.dp2px(mContext, 210);
        }
        int locationY = 0;
        // Rows after the third open the popup above the anchor by its full height; otherwise it
        // opens 15dp below. The call from onDrawSelected passes 2, so it takes the lower branch.
        if (line > 3) {
            locationY = location[1] - height;
        } else {
            locationY = location[1] + WindowUtil.dp2px(mContext, 15);
        }
        CalendarPopupWindow popupWindow = new CalendarPopupWindow(mContext, bean, line, row);
        popupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.TOP, 0, locationY);
        popupWindow.setOnDismissListener(() -> {
            WindowUtil.setBgAlpha((Activity) mContext, 1.0f);
        });
        popupWindow.setClickListener(new CalendarPopupWindow.ClickListener() {
            @Override
            public void clickCalendar(CalendarServerBean.ScheduleListBean bean) {
                if (TextUtils.isEmpty(bean.getType())) {
                    CalendarDetailActivity.startActivity(mContext, bean.getId());
                } else {
                    switch (NumberUtil.parseInt(bean.getType())) {
                        case 0:
                            CalendarDetailWkActivity.startActivity(mContext, bean.getId());
                            break;
                        case 1:
                            CalendarDetailCommentActivity.startActivity(mContext, bean.getId());
                            break;
                    }
                }
            }

            @Override
            public void clickAdd() {
                // Adds a new schedule for the tapped day by passing the cell's time in millis and
                // a null first argument.
                CreateCalendarActivity.startActivity(mContext, null,timeInMillis);
            }
        });
    }

    private float getTextWidth(String text) {
        return mTextPaint.measureText(text);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y - mItemHeight / 6;
        int top = getResources().getDimensionPixelSize(R.dimen.sw_5dp);

        boolean isInRange = isInRange(calendar);
        if (isSelected) {

            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy,
                    mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx,
                    mTextBaseLine + y + top, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy,
                    calendar.isCurrentMonth() && isInRange ? mSchemeTextPaint :
                            mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(), cx,
                    mTextBaseLine + y + top,
                    mCurMonthLunarTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(), cx,
                    mTextBaseLine + y + top,
                    calendar.isCurrentDay() && isInRange ? mCurDayLunarTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }

    }
}
