/*
 * Sends the group conversation settings requests, each a one-shot JSON POST to the app API built
 * with RequestParams: group info, a per-user setting, leaving the group, changing its icon and
 * adding members. Most take the group id as a groupId parameter, while adding members takes a
 * ready JSON body from the caller instead. No state is held, so calls may run in any order and
 * overlap.
 */
package com.qualezo.note.model;

import com.google.gson.JsonParser;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.GroupInfoBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the ConversationSettingGroup screen.
 */
public class ConversationSettingGroupModel {

    public void getGroupInfo(String groupId, IResponseView<GroupInfoBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_GROUP_INFO)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .setOnResponseClass(GroupInfoBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * friendId is not an argument here: it is always the id UserManager.getUserId returns at the
     * moment of the call. type is passed through unchanged.
     */
    public void updateUserInfoSetting(String groupId, String type, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_UPDATE_USERINFO_SETTING)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .addParams("friendId", UserManager.getUserId())
                .addParams("type", type)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    public void quitGroup(String groupId, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_QUIT_GROUP)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * icon is sent as a plain string parameter; no file is attached by this request.
     */
    public void uploadGroupIcon(String groupId, String icon, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_UPDATE_GROUP_ICON)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .addParams("icon", icon)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * The caller supplies the whole body as JSON text. JsonParser.parseString throws
     * JsonSyntaxException on malformed text before request() is reached, so nothing is sent and
     * the error reaches the caller, not the view.
     */
    public void addGroupMember(String json, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_ADD_GROUP_MEMBER)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParamsClass(JsonParser.parseString(json))
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }
}
