/*
 * Loads one month of schedule data with the GET method. year and month are sent as the caller's
 * strings without formatting, so any zero padding is the caller's choice, and the
 * CalendarServerBean reply goes to the view.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.CalendarServerBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the Calendar screen.
 */
public class CalendarModel {

    public void getCalendarData(String year, String month, IResponseView<CalendarServerBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_CALENDAR_MONTH)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("year", year)
                .addParams("month", month)
                .setOnResponseClass(CalendarServerBean.class)
                .setOnResponse(view)
                .request();
    }
}
