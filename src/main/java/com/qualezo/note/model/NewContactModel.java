/*
 * Wraps three app API calls on friend applications: a GET of the list, and two JSON posts that
 * agree to or delete one entry by id. Each method builds a fresh RequestParams, so the calls share
 * no state and may run in any order. Every reply goes to the view passed in.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.NewContactBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the NewContact screen.
 */
public class NewContactModel {

    /**
     * No parameters are added, so the same request is sent every time and only the server's reply
     * varies.
     */
    public void getNewContactList(IResponseView<NewContactBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_FRIEND_APPLY_LIST)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(NewContactBean.class)
                .setOnResponse(view)
                .request();
    }

    public void agreeApply(String id, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_AGREE_APPLY)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("id", id)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    public void deletedNotice(String id, IResponseView<BaseStringBean> view) {
        // The id argument is sent under "noticeId", not under "id" as in agreeApply, so the two
        // calls put their argument under different keys.
        new RequestParams()
                .setUrl(GlobalUrl.API_DELETE_APPLY)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("noticeId", id)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }
}
