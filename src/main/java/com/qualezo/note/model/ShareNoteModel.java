/*
 * Turns sharing of a note book with a group on or off through two JSON posts to the app API. Each
 * call reports a BaseStringBean reply to the given view.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the ShareNote screen.
 */
public class ShareNoteModel {

    /**
     * type is an int added with bookId and groupId. It is sent unchecked, and this method gives it
     * no meaning of its own.
     */
    public void shareNoteBook2Group(String bookId, String groupId, int type, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_SHARE_BOOK_TO_GROUP)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .addParams("groupId", groupId)
                .addParams("type", type)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Sends only bookId and groupId, without the type that shareNoteBook2Group adds.
     */
    public void closeShareNoteBook2Group(String bookId, String groupId, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_CLOSE_SHARE_BOOK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .addParams("groupId", groupId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }
}
