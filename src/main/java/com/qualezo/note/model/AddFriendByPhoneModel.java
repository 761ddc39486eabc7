/*
 * Looks a user up by phone and invites a user into a group, both as JSON POSTs built with
 * RequestParams. The lookup's bean holds the inner DataBean type that inviteGroupMemberById takes,
 * so a lookup result can feed the invite.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.UserInfoByPhoneBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the AddFriendByPhone screen.
 */
public class AddFriendByPhoneModel {

    /**
     * type and groupId are sent unchanged alongside phone under their own key names.
     */
    public void getUserInfoByPhone(String phone, String type, String groupId, IResponseView<UserInfoByPhoneBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_USER_BY_PHONE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("phone", phone)
                .addParams("type", type)
                .addParams("groupId", groupId)
                .setOnResponseClass(UserInfoByPhoneBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Only user.getId() is sent, under userId; a null user throws inside the chain before request
     * is reached.
     */
    public void inviteGroupMemberById(String groupId, UserInfoByPhoneBean.DataBean user, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_INVITE_GROUP_MEMBER)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .addParams("userId", user.getId())
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }
}
