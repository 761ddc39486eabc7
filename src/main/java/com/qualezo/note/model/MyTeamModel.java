/*
 * Asks the app API by GET for the teams tied to the user, filtered by a type string, and returns
 * the reply to view as MyCreateJoinTeamBean.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.MyCreateJoinTeamBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the MyTeam screen.
 */
public class MyTeamModel {

    /**
     * type is sent unchanged under the key "type"; nothing here checks it for null or for an
     * unknown value.
     */
    public void getMyTeamData(String type, IResponseView<MyCreateJoinTeamBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_MY_CREATE_JOIN_TEAMS)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("type", type)
                .setOnResponseClass(MyCreateJoinTeamBean.class)
                .setOnResponse(view)
                .request();
    }
}
