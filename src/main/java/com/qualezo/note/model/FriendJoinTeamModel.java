/*
 * Fetches the teams of a given user with a GET to the app API; the user id comes from the caller
 * rather than from UserManager.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.FriendJoinTeamBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the FriendJoinTeam screen.
 */
public class FriendJoinTeamModel {

    /**
     * userId is sent unchanged as the only parameter.
     */
    public void getAllTeamInfo(String userId, IResponseView<FriendJoinTeamBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_USER_TEAMS)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("userId", userId)
                .setOnResponseClass(FriendJoinTeamBean.class)
                .setOnResponse(view)
                .request();
    }
}
