/*
 * Wraps a list of CalendarServerBean.ScheduleListBean entries in data, reusing that type; data is
 * null until setData is called.
 */
package com.qualezo.note.bean;

import java.util.List;

public class ExpireCalendarBean {
    private List<CalendarServerBean.ScheduleListBean> data;

    public List<CalendarServerBean.ScheduleListBean> getData() {
        return data;
    }

    public void setData(List<CalendarServerBean.ScheduleListBean> data) {
        this.data = data;
    }
}
