/*
 * Fetches the dots of one page of a book for a user, and gives the reply to view as
 * DrawModel.PageDotsBean.
 */
package com.qualezo.note.model;

import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the WindowVideo screen.
 */
public class WindowVideoModel {

    /**
     * The arguments arrive as pageId, bookId, userId but are added as bookId, pageId, userId. Each
     * keeps its own key, so a caller who swaps the two string ids sends them under the wrong keys.
     */
    public void getBookPointCode(String pageId, String bookId, String userId, IResponseView<DrawModel.PageDotsBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_PAGE_DOTS)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .addParams("pageId", pageId)
                .addParams("userId", userId)
                .setOnResponseClass(DrawModel.PageDotsBean.class)
                .setOnResponse(view)
                .request();
    }
}
