/*
 * Publishes a calendar entry by sending caller-built JSON text as the body of one JSON POST to the
 * app API.
 */
package com.qualezo.note.model;

import com.google.gson.JsonParser;
import com.qualezo.note.bean.BaseBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the CreateCalendar screen.
 */
public class CreateCalendarModel {

    /**
     * json is parsed with Gson's JsonParser first; malformed text throws JsonSyntaxException from
     * here and request() never runs.
     */
    public void publishCalendar(String json, IResponseView<BaseBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_PUBLISH_CALENDAR)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParamsClass(JsonParser.parseString(json))
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(view)
                .request();
    }
}
