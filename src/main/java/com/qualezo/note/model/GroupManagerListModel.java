/*
 * Adds or removes group administrators with one JSON POST carrying the group id, the chosen user
 * ids and a type.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

import java.util.List;

/**
 * Requests of the GroupManagerList screen.
 */
public class GroupManagerListModel {

    /**
     * One endpoint covers both directions and type picks which. The whole userIds list goes in a
     * single request, so adding three admins is one call, not three.
     */
    public void addOrDeletedAdminister(String groupId, List<String> userIds, String type, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_SET_GROUP_ADMIN)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .addParams("userIds", userIds)
                .addParams("type", type)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }
}
