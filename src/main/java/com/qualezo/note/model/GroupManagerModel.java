/*
 * Reads and changes a group's management settings, and disbands a group. getGroupManagerStatus
 * reads the settings with a GET, and setGroupManagerStatus changes one with a JSON POST keyed by
 * type. disbandGroup removes the group. All three take only the group id, plus a type string for
 * the setter.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.GroupManagerStatusBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the GroupManager screen.
 */
public class GroupManagerModel {

    /**
     * A GET, unlike the two POSTs that follow.
     */
    public void getGroupManagerStatus(String groupId, IResponseView<GroupManagerStatusBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_GROUP_SETTING)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .setOnResponseClass(GroupManagerStatusBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Sends only the group id and goes out at once, so any confirmation is left to the caller.
     */
    public void disbandGroup(String groupId, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_DISBAND_GROUP)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Answers with a boolean bean, unlike disbandGroup's string bean; type is passed through
     * unchanged.
     */
    public void setGroupManagerStatus(String groupId, String type, IResponseView<BaseBooleanBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_SET_GROUP_SETTING)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .addParams("type", type)
                .setOnResponseClass(BaseBooleanBean.class)
                .setOnResponse(view)
                .request();
    }
}
