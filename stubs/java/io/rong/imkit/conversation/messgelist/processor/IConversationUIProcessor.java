/* Stand-in for RongCloud imkit's IConversationUIProcessor: per conversation type handling of message events. */
package io.rong.imkit.conversation.messgelist.processor;

import io.rong.imkit.model.UiMessage;

public interface IConversationUIProcessor {
    /** True when the click was handled. */
    boolean onMessageItemClick(UiMessage uiMessage);
}
