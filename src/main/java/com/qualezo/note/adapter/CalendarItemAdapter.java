/*
 * Binds one day cell of a month calendar grid from a CalendarBean. It picks the cell's background
 * and text colours by whether the day is the clicked date or today, fills up to two schedule
 * previews with urgency-coloured markers, and shows a task-count badge. The constructor fixes
 * today's date and a page number for the current month once. convert compares each item's index
 * against that page, so highlighting applies only to days whose index matches it. setClickData
 * replaces the clicked date and rebinds every cell.
 */
package com.qualezo.note.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualezo.note.application.MyApplication;
import com.qualezo.note.bean.CalendarBean;
import com.qualezo.note.bean.CalendarServerBean;
import com.qualezo.note.util.TimeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Calendar;
import java.util.List;

import top.renrero.note.R;

/**
 * 课程日历内容适配器
 */
public class CalendarItemAdapter extends BaseQuickAdapter<CalendarBean, BaseViewHolder> {
    private final int colorBlack;
    private final int colorWhite;
    /**
     * Page number of the current month counted from January 2015 as 0, compared with
     * CalendarBean.getIndex in convert.
     */
    private final int currentPage;
    private final String today; // 实际当前日期
    private String clickDate = ""; // 当前点击的日期

    public CalendarItemAdapter(List<CalendarBean> data) {
        super(R.layout.item_calendar, data);
        colorBlack = ContextCompat.getColor(MyApplication.getInstance(), R.color.color_333333);
        colorWhite = ContextCompat.getColor(MyApplication.getInstance(), R.color.white);
        today = TimeUtil.getToDay(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        int mCurYear = calendar.get(Calendar.YEAR); // 获取当前年份
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; the page formula below
        // subtracts it again.
        int mCurMonth = calendar.get(Calendar.MONTH) + 1;// 获取当前月份
        int BASE_GAP = (mCurYear - 2015) * 12;
        // For example, March 2024 gives (2024 - 2015) * 12 + 3 - 1 = 110, and January 2015 gives
        // 0.
        currentPage = (BASE_GAP + mCurMonth - 1);// 定位到当前年月
        // Starts with today as the clicked date, so today's cell shows the filled style until
        // another date is set.
        clickDate = today;
    }

    /**
     * The date must be in the same form as CalendarBean.getGregorianDay, because convert matches
     * them with equals. The full rebind removes the highlight from the previously clicked cell.
     */
    public void setClickData(String clickDate) {
        this.clickDate = clickDate;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarBean item) {
        // Cells whose day equals the marker "nu_day" are hidden, and the rest of binding is
        // skipped for them.
        if ("nu_day".equals(item.getGregorianDay())) {
            helper.setVisible(R.id.cl_item_calendar, false);
            return;
        }
        // The clicked date wins over today, so when both are the same day the cell gets the filled
        // style, not the outlined one. Both tests also need the item's index to equal currentPage,
        // so the same day string on another page is not highlighted.
        if (clickDate != null && currentPage == item.getIndex() && clickDate.equals(item.getGregorianDay())) {
            helper.setBackgroundRes(R.id.view_item_calendar_bg, R.drawable.bg_blue_4_all);
            helper.setTextColor(R.id.tv_gregorian, colorWhite);
            helper.setTextColor(R.id.tv_traditional, colorWhite);
        } else if (currentPage == item.getIndex() && item.getGregorianDay().equals(today)) {
            helper.setBackgroundRes(R.id.view_item_calendar_bg, R.drawable.bg_blue_4_all_line);
            helper.setTextColor(R.id.tv_gregorian, colorBlack);
            helper.setTextColor(R.id.tv_traditional, colorBlack);
        } else {
            // Resource id 0 clears any background left on a recycled cell that was highlighted
            // before.
            helper.setBackgroundRes(R.id.view_item_calendar_bg, 0);
            helper.setTextColor(R.id.tv_gregorian, colorBlack);
            helper.setTextColor(R.id.tv_traditional, colorBlack);
        }
        helper.setVisible(R.id.cl_item_calendar, true);
        helper.setText(R.id.tv_gregorian, item.getGregorianDay());
        helper.setText(R.id.tv_traditional, item.getTraditionalDay());

        // Event rows are clickable and the background is long-clickable for every visible day; the
        // background click is added only when the day has tasks.
        helper.addOnClickListener(R.id.tv_item_calendar_event1, R.id.tv_item_calendar_event2);
        helper.addOnLongClickListener(R.id.view_item_calendar_bg);

        CalendarServerBean.Bean data = item.getBean();
        // A positive count registers the background click and writes the count into the badge.
        // Zero or a negative count hides the badge.
        if (data.getTaskCount() > 0) {
            helper.addOnClickListener(R.id.view_item_calendar_bg);
            helper.setVisible(R.id.tv_message_count, true);
            TextView tvMessageCount = helper.getView(R.id.tv_message_count);
            tvMessageCount.setText(data.getTaskCount() + "");
            tvMessageCount.setSelected(true);
        } else {
            helper.setVisible(R.id.tv_message_count, false);
        }
        // Only the first two schedules are previewed, and any beyond the second are not shown in
        // the cell. getScheduleList must not return null here.
        List<CalendarServerBean.ScheduleListBean> date = data.getScheduleList();
        if (date.size() > 0) {
            CalendarServerBean.ScheduleListBean first = date.get(0);
            helper.setText(R.id.tv_item_calendar_event1, first.getTitle());
            helper.setVisible(R.id.tv_item_calendar_event1, true);
            helper.setVisible(R.id.iv_item_calendar_event1, true);
            ImageView iconFirst = helper.getView(R.id.iv_item_calendar_event1);
            iconFirst.setBackgroundResource(getBg(first.getUrgentLevel()));
            if (date.size() > 1) {
                CalendarServerBean.ScheduleListBean second = date.get(1);
                helper.setText(R.id.tv_item_calendar_event2, second.getTitle());
                helper.setVisible(R.id.tv_item_calendar_event2, true);
                helper.setVisible(R.id.iv_item_calendar_event2, true);
                ImageView iconSecond = helper.getView(R.id.iv_item_calendar_event2);
                iconSecond.setBackgroundResource(getBg(second.getUrgentLevel()));
            } else {
                helper.setVisible(R.id.tv_item_calendar_event2, false);
                helper.setVisible(R.id.iv_item_calendar_event2, false);
            }
        } else {
            helper.setVisible(R.id.tv_item_calendar_event1, false);
            helper.setVisible(R.id.tv_item_calendar_event2, false);
            helper.setVisible(R.id.iv_item_calendar_event1, false);
            helper.setVisible(R.id.iv_item_calendar_event2, false);
        }
    }

    /**
     * Levels 0, 1 and 2 each have their own drawable, and any other value, negatives included,
     * falls back to green. CalendarItemTaskAdapter uses the same level order for its indicator
     * colours.
     */
    private int getBg(int urgentLevel) {
        switch (urgentLevel) {
            case 0:// red
                return R.drawable.bg_calendar_red;
            case 1:// 黄色
                return R.drawable.bg_calendar_yellow;
            case 2:// 蓝色
                return R.drawable.bg_calendar_blue;
            default:
                return R.drawable.bg_calendar_green;
        }
    }
}
