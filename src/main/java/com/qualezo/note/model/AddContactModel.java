/*
 * Sends three requests for adding contacts: a friend request, a team lookup by invite code, and a
 * join-team call. Each method builds a fresh RequestParams chain (endpoint, HTTP method, app API
 * base, named parameters, reply class, view) and ends it with request. No state is kept between
 * calls, so they can be made in any order.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.JoinTeamGetGroupInfoBean;
import com.qualezo.note.bean.ServerUserGroupBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the AddContact screen.
 */
public class AddContactModel {

    /**
     * friendId, content and remark are sent under their own names in a JSON POST; the reply is
     * parsed as BaseStringBean.
     */
    public void addContact(String friendId, String content, String remark, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_ADD_FRIEND)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("friendId", friendId)
                .addParams("content", content)
                .addParams("remark", remark)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * The argument goes out under the key teamCode, not code, with the GET method.
     */
    public void getGroupInfo(String code, IResponseView<JoinTeamGetGroupInfoBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_TEAM_BY_CODE)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("teamCode", code)
                .setOnResponseClass(JoinTeamGetGroupInfoBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Only teamId is posted, and the reply is typed as ServerUserGroupBean rather than a plain
     * string bean.
     */
    public void joinNewTeam(String teamId, IResponseView<ServerUserGroupBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_JOIN_TEAM)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("teamId", teamId)
                .setOnResponseClass(ServerUserGroupBean.class)
                .setOnResponse(view)
                .request();
    }
}
