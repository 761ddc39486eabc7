/*
 * Pages through interactive messages, marks them read and deletes one by comment id, each with a
 * single request to the app API built with RequestParams.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.InteractiveMessageBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the InteractiveMessage screen.
 */
public class InteractiveMessageModel {

    /**
     * page and size are strings and go out unchanged, so paging arithmetic stays with the caller;
     * for page "2" and size "20", those two strings are all that is sent.
     */
    public void getData(String page, String size, IResponseView<InteractiveMessageBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_INTERACTIVE_MESSAGE)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("page", page)
                .addParams("size", size)
                .setOnResponseClass(InteractiveMessageBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Sends no parameters, only the URL, so nothing here picks particular messages.
     */
    public void resetWindowData(IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_READ_INTERACTIVE_MESSAGE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * commentId is the only key sent. The answer is a boolean bean, unlike the string bean of
     * resetWindowData.
     */
    public void deleteData(String commentId, IResponseView<BaseBooleanBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_DELETE_INTERACTIVE_MESSAGE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("commentId", commentId)
                .setOnResponseClass(BaseBooleanBean.class)
                .setOnResponse(view)
                .request();
    }
}
