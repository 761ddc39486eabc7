/*
 * Binds one schedule row in a day's task list: a colour bar from the urgency level, the title, and
 * a time range or an all-day label. A click on the row opens a detail screen chosen by the
 * schedule's type.
 */
package com.qualezo.note.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.qualezo.note.activity.CalendarDetailActivity;
import com.qualezo.note.activity.CalendarDetailCommentActivity;
import com.qualezo.note.activity.CalendarDetailWkActivity;
import com.qualezo.note.bean.CalendarServerBean;
import com.qualezo.note.util.NumberUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class CalendarItemTaskAdapter extends BaseQuickAdapter<CalendarServerBean.ScheduleListBean, BaseViewHolder> {

    public CalendarItemTaskAdapter(List<CalendarServerBean.ScheduleListBean> data) {
        super(R.layout.item_calendar_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarServerBean.ScheduleListBean item) {
        helper.setBackgroundColor(R.id.indicatorColor, Color.parseColor(getIndicatorColor(item)))
                .setText(io.rong.callkit.R.id.name, item.getTitle());
        helper.setText(R.id.date, getDate(item.getStartTime(), item.getEndTime()));

        // A view holds a single click listener, so each bind replaces the previous one and the
        // lambda captures the item now bound. An empty type opens the general detail screen, types
        // 0 and 1 open their own screens, and any other parsed value does nothing.
        helper.getView(R.id.item).setOnClickListener(v -> {
            if (TextUtils.isEmpty(item.getType())) {
                CalendarDetailActivity.startActivity(mContext, item.getId());
            } else {
                int type = NumberUtil.parseInt(item.getType());
                switch (type) {
                    case 0:
                        CalendarDetailWkActivity.startActivity(mContext, item.getId());
                        break;
                    case 1:
                        CalendarDetailCommentActivity.startActivity(mContext, item.getId());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private String getDate(String startTime, String endTime) {
        // Both times must be non-null. 00:00 to 00:00 counts as all day; otherwise, for example,
        // 09:00 and 10:30 give "09:00—10:30".
        if (startTime.equals("00:00") && endTime.equals("00:00")) {
            return "全天";
        }
        return startTime + "—" + endTime;
    }

    /**
     * Same level order as CalendarItemAdapter.getBg: 0, 1 and 2 get fixed colours and anything
     * else gets green.
     */
    private String getIndicatorColor(CalendarServerBean.ScheduleListBean schedule) {
        int urgentLevel = schedule.getUrgentLevel();
        switch (urgentLevel) {
            case 0:
                return "#E83C51";
            case 1:
                return "#FFAB1D";
            case 2:
                return "#5EB8FF";
            default:
                return "#65CE51";
        }
    }

}
