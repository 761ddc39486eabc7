/*
 * Reads which members of a group a book is shared with, and shares a book with chosen members of
 * that group. The first call is a GET, the second a JSON post.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.ShareNoteGroupBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

import java.util.List;

/**
 * Requests of the ShareNote2Members screen.
 */
public class ShareNote2MembersModel {

    /**
     * bookId and groupId are both query parameters; the reply is read into ShareNoteGroupBean.
     */
    public void getShareInfos(String bookId, String groupId, IResponseView<ShareNoteGroupBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_BOOK_SHARE_MEMBERS)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .addParams("groupId", groupId)
                .setOnResponseClass(ShareNoteGroupBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * userIds is added as one list value, so every chosen member goes in a single request; an
     * empty list is still posted.
     */
    public void doShareNote(List<String> userIds, String groupId, String bookId, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_SHARE_BOOK_TO_MEMBERS)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("userIds", userIds)
                .addParams("groupId", groupId)
                .addParams("bookId", bookId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }
}
