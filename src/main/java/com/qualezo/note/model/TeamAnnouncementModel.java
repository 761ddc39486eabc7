/*
 * Loads a group's announcements and pins or deletes one of them. The read is a GET by group id,
 * and the two changes are JSON posts by notice id. The calls share nothing, so each may be made on
 * its own.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.TeamAnnouncementBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the TeamAnnouncement screen.
 */
public class TeamAnnouncementModel {

    /**
     * groupId goes as a query parameter; the reply fills a TeamAnnouncementBean.
     */
    public void getTeamAnnouncement(String groupId, IResponseView<TeamAnnouncementBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_TEAM_NOTICE)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .setOnResponseClass(TeamAnnouncementBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * top is an int passed through unchanged with the notice id; this method does not limit it to
     * any range.
     */
    public void topTeamAnnouncement(String noticeId, int top, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_TOP_TEAM_NOTICE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("noticeId", noticeId)
                .addParams("top", top)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Only noticeId is sent, under the same key that topTeamAnnouncement uses.
     */
    public void deleteTeamAnnouncement(String noticeId, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_DELETE_TEAM_NOTICE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("noticeId", noticeId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }
}
