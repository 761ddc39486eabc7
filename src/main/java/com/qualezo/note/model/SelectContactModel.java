/*
 * Creates a group chat from a list of user ids, or adds members to a group from a JSON string the
 * caller has already built. Both post JSON to the app API.
 */
package com.qualezo.note.model;

import com.google.gson.JsonParser;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.CreateGroupCatBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

import java.util.List;

/**
 * Requests of the SelectContact screen.
 */
public class SelectContactModel {

    /**
     * The whole list goes under the single key "userIds"; an empty list is still sent.
     */
    public void createGroupCat(List<String> userIds, IResponseView<CreateGroupCatBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_CREATE_GROUP_CHAT)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("userIds", userIds)
                .setOnResponseClass(CreateGroupCatBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * JsonParser.parseString runs after the earlier setters but before request(). Malformed json
     * therefore throws a Gson JsonSyntaxException out of this method, and nothing is sent or
     * reported to view.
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
