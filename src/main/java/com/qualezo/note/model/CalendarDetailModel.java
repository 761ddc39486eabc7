/*
 * Fetches, deletes or declines one schedule entry. All three send the same int id under the key
 * scheduleId and differ only in endpoint, HTTP method and reply bean. Each call builds its own
 * RequestParams and reports only to the view passed in.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.CalendarDetailBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the CalendarDetail screen.
 */
public class CalendarDetailModel {

    /**
     * The int id is passed as is with the GET method, and the reply is parsed as
     * CalendarDetailBean.
     */
    public void getCalendarDetailData(int id, IResponseView<CalendarDetailBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_CALENDAR_DETAIL)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("scheduleId", id)
                .setOnResponseClass(CalendarDetailBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Same payload as toRefuseSchedule, so only the endpoint constant separates deleting from
     * declining.
     */
    public void deleteCalendar(int id, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_DELETE_CALENDAR)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("scheduleId", id)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * JSON POST of scheduleId; the view receives a BaseStringBean.
     */
    public void toRefuseSchedule(int id, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_REFUSE_CALENDAR)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("scheduleId", id)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }
}
