/*
 * setData copies one schedule into the row. The time text and the point's background come from two
 * static helpers, so they follow the same rules as the rest of the calendar.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.qualezo.note.bean.CalendarServerBean;

import top.renrero.note.R;
import top.renrero.note.databinding.ItemPopupCalendarBinding;

/**
 * One schedule in the day pop-up of the calendar: a point coloured by urgency, the title, the
 * time (or "全天") and the details line when there is one.
 */
public class ItemPopupCalendar extends FrameLayout {
    private final ItemPopupCalendarBinding mBinding;

    public ItemPopupCalendar(Context context) {
        this(context, null);
    }

    public ItemPopupCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ItemPopupCalendarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(CalendarServerBean.ScheduleListBean bean) {
        mBinding.tvItemPopupCalendarTitle.setText(bean.getTitle());
        mBinding.tvItemPopupCalendarTime.setText(getTime(bean.getStartTime(), bean.getEndTime()));
        String details = bean.getDetails();
        // The details line is hidden when empty, so the row shrinks for schedules without details.
        mBinding.tvItemPopupCalendarLocation.setVisibility(TextUtils.isEmpty(details) ? View.GONE : View.VISIBLE);
        mBinding.tvItemPopupCalendarLocation.setText(details);
        // The helper returns a drawable resource id, which replaces any earlier background of the
        // point.
        mBinding.ivItemPopupCalendarPoint.setBackgroundResource(getBg(bean.getUrgentLevel()));
    }

    /**
     * Both ends at 00:00 is a whole-day schedule, as in the calendar's task list.
     */
    private static String getTime(String startTime, String endTime) {
        // equals is called on the constant, so null times never throw here; 08:00 to 09:30 shows
        // as "08:00—09:30".
        if ("00:00".equals(startTime) && "00:00".equals(endTime)) {
            return "全天";
        }
        return startTime + "—" + endTime;
    }

    /**
     * Same urgency colours as the calendar dots: 0 red, 1 yellow, 2 blue, anything else green.
     */
    private static int getBg(int urgentLevel) {
        switch (urgentLevel) {
            case 0:
                return R.drawable.bg_calendar_red;
            case 1:
                return R.drawable.bg_calendar_yellow;
            case 2:
                return R.drawable.bg_calendar_blue;
            default:
                return R.drawable.bg_calendar_green;
        }
    }
}
