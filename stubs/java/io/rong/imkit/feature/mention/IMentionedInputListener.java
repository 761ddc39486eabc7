/* Stand-in for RongCloud imkit's IMentionedInputListener: called when "@" is typed in a conversation that allows mentions (true = the app picks the member). */
package io.rong.imkit.feature.mention;

import io.rong.imlib.model.Conversation;

public interface IMentionedInputListener {
    boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId);
}
