/*
 * Lists a group's members with a GET and removes members with a JSON POST whose body the caller
 * supplies as JSON text.
 */
package com.qualezo.note.model;

import com.google.gson.JsonParser;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.MemberListBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the MemberList screen.
 */
public class MemberListModel {

    /**
     * Reads with a GET, while GroupMemberModel.getGroupMember reads a group's members with a JSON
     * POST to a different URL.
     */
    public void getData(String groupId, IResponseView<MemberListBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_GROUP_MEMBER_LIST)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .setOnResponseClass(MemberListBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * The body is parsed by Gson's JsonParser before sending; malformed text throws
     * JsonSyntaxException here and request() is never reached.
     */
    public void removeGroupMember(String json, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_REMOVE_GROUP_MEMBER)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParamsClass(JsonParser.parseString(json))
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }
}
