/*
 * Loads a group's members and hands the group to another member, each with one JSON POST to the
 * app API.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.GroupMemberBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the GroupMember screen.
 */
public class GroupMemberModel {

    /**
     * Reads with a JSON POST, not a GET, and sends only the group id.
     */
    public void getGroupMember(String groupId, IResponseView<GroupMemberBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_GROUP_MEMBER_INFO)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .setOnResponseClass(GroupMemberBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * friendId names the member who receives the group. Both ids are sent as given, with no check
     * here.
     */
    public void transferGroup(String groupId, String friendId, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_TRANSFER_GROUP)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .addParams("friendId", friendId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }
}
