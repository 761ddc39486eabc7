/*
 * Creates a team with one JSON POST carrying its name, trade and scale, answered with the
 * user-group data the view receives.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.ServerUserGroupBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the CreateTeamNew screen.
 */
public class CreateTeamNewModel {

    /**
     * All three values go out as strings exactly as given. Nothing is checked here, so empty or
     * null input is passed on unchanged.
     */
    public void createTeam(String teamName, String trade, String scale, IResponseView<ServerUserGroupBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_CREATE_TEAM)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("teamName", teamName)
                .addParams("trade", trade)
                .addParams("scale", scale)
                .setOnResponseClass(ServerUserGroupBean.class)
                .setOnResponse(view)
                .request();
    }
}
