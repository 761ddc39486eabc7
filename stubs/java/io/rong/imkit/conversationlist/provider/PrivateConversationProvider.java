/* Stand-in for RongCloud imkit's PrivateConversationProvider: the conversation list row of a one-to-one chat. */
package io.rong.imkit.conversationlist.provider;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.model.Conversation;

public class PrivateConversationProvider extends BaseConversationProvider {
    @Override
    public boolean isItemViewType(BaseUiConversation item) {
        return item.mCore.getConversationType() == Conversation.ConversationType.PRIVATE;
    }
}
