/* Stand-in for RongCloud imkit's ConversationConfig: the conversation screen's message providers, selection actions and switches. */
package io.rong.imkit.config;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.extension.component.moreaction.IClickActions;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.feature.forward.ForwardClickActions;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.ProviderManager;

public class ConversationConfig {
    public boolean rc_enable_mentioned_message = true;
    private boolean enableReadReceipt = true;
    private final ProviderManager<UiMessage> messageProviders = new ProviderManager<>();
    private final List<IClickActions> moreClickActions = new ArrayList<>();

    /**
     * Registers only the text and image providers, while RongCloud's kit also registers voice,
     * file and other message providers by default.
     */
    ConversationConfig() {
        messageProviders.addProvider(new TextMessageItemProvider());
        messageProviders.addProvider(new ImageMessageItemProvider());
        moreClickActions.add(new ForwardClickActions());
    }

    public void addMessageProvider(BaseMessageItemProvider<?> provider) {
        messageProviders.addProvider(provider);
    }

    public ProviderManager<UiMessage> getMessageListProvider() {
        return messageProviders;
    }

    public void addMoreClickAction(int index, IClickActions action) {
        moreClickActions.add(Math.min(Math.max(index, 0), moreClickActions.size()), action);
    }

    /** The live list: removing from it removes the action. */
    public List<IClickActions> getMoreClickActions() {
        return moreClickActions;
    }

    public void setEnableReadReceipt(boolean enable) {
        enableReadReceipt = enable;
    }

    public boolean isEnableReadReceipt() {
        return enableReadReceipt;
    }
}
