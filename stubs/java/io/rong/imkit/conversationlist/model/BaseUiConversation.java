/* Stand-in for RongCloud imkit's BaseUiConversation: a conversation as a row of the conversation list, with the title and portrait from the user info cache. */
package io.rong.imkit.conversationlist.model;

import android.content.Context;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class BaseUiConversation {
    public Conversation mCore;
    public String mConversationTitle;
    public String mPortraitUrl;
    protected Context mContext;

    public BaseUiConversation(Context context, Conversation conversation) {
        mContext = context;
        mCore = conversation;
        onConversationUpdate(conversation);
    }

    public void onConversationUpdate(Conversation conversation) {
        mCore = conversation;
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        mConversationTitle = info != null && info.getName() != null ? info.getName()
                : conversation.getConversationTitle() != null ? conversation.getConversationTitle() : conversation.getTargetId();
        mPortraitUrl = info != null && info.getPortraitUri() != null ? info.getPortraitUri().toString() : conversation.getPortraitUrl();
    }
}
