/*
 * Sends the main screen's requests: switching and joining teams, looking a team up by code, team
 * applications, module activation status, logout, bubble counts and the user's teams. Every call
 * builds a fresh RequestParams against the app API and hands the answer to the given view, so
 * calls share no state and may overlap. getGroupInfo and joinNewTeam build the same requests as
 * JoinNewTeamModel, so an endpoint change has to be made in both places.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.ApplyGroupBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.BubbleCountBean;
import com.qualezo.note.bean.JoinTeamGetGroupInfoBean;
import com.qualezo.note.bean.MyTeamBean;
import com.qualezo.note.bean.ServerUserGroupBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

import java.util.Map;

/**
 * Requests of the Main screen.
 */
public class MainModel {

    /**
     * teamId is passed to addParams as a long, unlike the String team id of joinNewTeam.
     */
    public void changeTeam(long teamId, IResponseView<ServerUserGroupBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_CHANGE_TEAM)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("teamId", teamId)
                .setOnResponseClass(ServerUserGroupBean.class)
                .setOnResponse(view)
                .request();
    }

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
     * Sends no parameters; the applications come back as ApplyGroupBean.
     */
    public void getNoteApply(IResponseView<ApplyGroupBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_TEAM_APPLY)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(ApplyGroupBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * The answer goes into ModuleStatusBean below, whose map the caller reads by module code.
     */
    public void getActivationStatus(IResponseView<ModuleStatusBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_MODULE_STATUS)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(ModuleStatusBean.class)
                .setOnResponse(view)
                .request();
    }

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

    /**
     * Sends no parameters and touches no local state here, so clearing the user's data, if needed,
     * has to happen elsewhere.
     */
    public void loginOut(IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_LOGOUT)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    public void getBubbleCount(IResponseView<BubbleCountBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_BUBBLE_COUNT)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BubbleCountBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Takes no user id, unlike FriendJoinTeamModel.getAllTeamInfo, which names the user it asks
     * about.
     */
    public void getMyTeam(IResponseView<MyTeamBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_MY_TEAMS)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MyTeamBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Answer of API_GET_MODULE_STATUS: module code ("CT", "CO", "CE") to activation status.
     */
    public static class ModuleStatusBean {
        private Map<String, Integer> data;

        public Map<String, Integer> getData() {
            // Null when the answer has no data. A code missing from the map gives null from get,
            // so unboxing that to int throws.
            return data;
        }
    }
}
