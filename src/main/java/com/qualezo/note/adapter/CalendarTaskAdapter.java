/*
 * Binds one row per group of schedules; each row holds a nested RecyclerView that lists that group
 * through CalendarItemTaskAdapter.
 */
package com.qualezo.note.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.qualezo.note.bean.CalendarServerBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.R;

public class CalendarTaskAdapter extends BaseQuickAdapter<List<CalendarServerBean.ScheduleListBean>, BaseViewHolder> {

    public CalendarTaskAdapter(ArrayList<List<CalendarServerBean.ScheduleListBean>> data) {
        super(R.layout.item_calendar_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<CalendarServerBean.ScheduleListBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.calendarItemTask);
        // A recycled row already has an inner adapter, so its data is swapped with setNewData
        // instead of building a new adapter on every bind.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(new CalendarItemTaskAdapter(item));
        } else {
            ((CalendarItemTaskAdapter) recyclerView.getAdapter()).setNewData(item);
        }

    }
}
