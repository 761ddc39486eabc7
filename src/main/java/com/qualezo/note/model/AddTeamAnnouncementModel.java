/*
 * Creates and edits a group announcement through two JSON POSTs. Each is a one-shot RequestParams
 * chain whose BaseStringBean reply goes to the caller's view.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the AddTeamAnnouncement screen.
 */
public class AddTeamAnnouncementModel {

    /**
     * Differs from the edit call only by its endpoint and by sending no noticeId.
     */
    public void addTeamAnnouncement(String groupId, String content, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_ADD_TEAM_NOTICE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .addParams("content", content)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * noticeId is sent in addition to the groupId and content the add call sends.
     */
    public void editTeamAnnouncement(String groupId, String content, String noticeId, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_EDIT_TEAM_NOTICE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .addParams("content", content)
                .addParams("noticeId", noticeId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }
}
