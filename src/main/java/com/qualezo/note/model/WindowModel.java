/*
 * Reads the window list one page at a time and the unread data, both by GET from the app API. Each
 * reply goes to the view passed in.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.ContactUnReadBean;
import com.qualezo.note.bean.WindowBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the Window screen.
 */
public class WindowModel {

    /**
     * page and size are strings sent as they are; the page numbering the server uses is not set
     * here.
     */
    public void getWindowData(String page, String size, IResponseView<WindowBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_WINDOW_LIST)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("page", page)
                .addParams("size", size)
                .setOnResponseClass(WindowBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * No parameters are sent; the reply is read into ContactUnReadBean.
     */
    public void getUnReadData(IResponseView<ContactUnReadBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_WINDOW_UNREAD)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(ContactUnReadBean.class)
                .setOnResponse(view)
                .request();
    }
}
