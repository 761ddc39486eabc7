/*
 * Loads one page of the collection list with the GET method. page and size are strings passed
 * through unchanged, so page numbering is whatever the caller supplies. The reply is parsed as
 * CollectBean.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.CollectBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the Collect screen.
 */
public class CollectModel {

    public void getData(String page, String size, IResponseView<CollectBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_COLLECT_LIST)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("page", page)
                .addParams("size", size)
                .setOnResponseClass(CollectBean.class)
                .setOnResponse(view)
                .request();
    }
}
