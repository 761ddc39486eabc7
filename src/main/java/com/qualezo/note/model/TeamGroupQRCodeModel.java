/*
 * Asks the app API to create a team code for a group and hands the CreateTeamCodeBean reply to
 * view, for the team QR code screen.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.CreateTeamCodeBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the TeamGroupQRCode screen.
 */
public class TeamGroupQRCodeModel {

    /**
     * Identical to TeamCodeModel.createTeamCode: it uses the same URL, the same method and the
     * same groupId parameter.
     */
    public void createTeamCode(String groupId, IResponseView<CreateTeamCodeBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_CREATE_TEAM_CODE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .setOnResponseClass(CreateTeamCodeBean.class)
                .setOnResponse(view)
                .request();
    }
}
