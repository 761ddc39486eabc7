/*
 * Fetches a conversation's info for the Message screen by posting a MessageGroupIdBean as JSON,
 * and hands the reply, read as MessageGroupInfoBean, to the caller's view.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.MessageGroupIdBean;
import com.qualezo.note.bean.MessageGroupInfoBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the Message screen.
 */
public class MessageModel {

    public void getGroupInfo(MessageGroupIdBean bean, IResponseView<MessageGroupInfoBean> view) {
        // addParamsClass takes the whole bean, so its fields rather than named keys make up the
        // body. The response class matches the type argument of view.
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_CONVERSATION_INFO)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParamsClass(bean)
                .setOnResponseClass(MessageGroupInfoBean.class)
                .setOnResponse(view)
                .request();
    }
}
