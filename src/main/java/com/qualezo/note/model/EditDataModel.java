/*
 * Edits one team's information with a single JSON POST carrying the team id, the new value and a
 * numeric type.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the EditData screen.
 */
public class EditDataModel {

    /**
     * type goes out as an int, not a string, and editData is sent under the key data; neither is
     * checked here.
     */
    public void editTeamName(String teamId, String editData, int type, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_EDIT_TEAM_INFO)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("teamId", teamId)
                .addParams("data", editData)
                .addParams("type", type)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }
}
