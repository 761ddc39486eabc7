/*
 * Posts a request to leave a team, identified by a numeric id, and sends the server's reply to the
 * given view.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the QuitTeam screen.
 */
public class QuitTeamModel {

    /**
     * teamId is a long, unlike the String ids most other models take, and it is passed to
     * addParams as a long under "teamId".
     */
    public void quitTeam(long teamId, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_QUIT_TEAM)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("teamId", teamId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }
}
