/*
 * Stand-in for RongCloud imkit's ConversationProcessorFactory: the processor of each conversation
 * type. The kit's processors only act on message kinds whose screens need RongCloud's services
 * (a call summary starts a new call), so here no click is handled and each answers false.
 */
package io.rong.imkit.conversation.messgelist.processor;

import java.util.EnumMap;
import java.util.Map;

import io.rong.imlib.model.Conversation;

public class ConversationProcessorFactory {
    private static final ConversationProcessorFactory INSTANCE = new ConversationProcessorFactory();
    private final Map<Conversation.ConversationType, IConversationUIProcessor> processors = new EnumMap<>(Conversation.ConversationType.class);
    private final IConversationUIProcessor defaultProcessor = uiMessage -> false;

    public static ConversationProcessorFactory getInstance() {
        return INSTANCE;
    }

    public void setProcessor(Conversation.ConversationType type, IConversationUIProcessor processor) {
        processors.put(type, processor);
    }

    public IConversationUIProcessor getProcessor(Conversation.ConversationType type) {
        IConversationUIProcessor processor = processors.get(type);
        return processor != null ? processor : defaultProcessor;
    }
}
