/* Stand-in for RongCloud imkit's MessageItemLongClickAction: an entry of a message's long-press menu. */
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.model.UiMessage;

public class MessageItemLongClickAction {
    private final String title;
    private final int priority;
    private final Filter filter;
    private final MessageItemLongClickListener listener;

    private MessageItemLongClickAction(Builder builder) {
        title = builder.title;
        priority = builder.priority;
        filter = builder.filter;
        listener = builder.listener;
    }

    /**
     * The context goes unused here, so the title given to the builder comes back as it is; in
     * RongCloud imkit this method can also look up a title string resource through the context.
     */
    public String getTitle(Context context) {
        return title;
    }

    public int getPriority() {
        return priority;
    }

    public boolean filter(UiMessage message) {
        return filter == null || filter.filter(message);
    }

    public boolean onClick(Context context, UiMessage message) {
        return listener != null && listener.onMessageItemLongClick(context, message);
    }

    public interface Filter {
        /** True shows the action for the message. */
        boolean filter(UiMessage message);
    }

    public interface MessageItemLongClickListener {
        boolean onMessageItemLongClick(Context context, UiMessage message);
    }

    public static class Builder {
        private String title;
        private int priority;
        private Filter filter;
        private MessageItemLongClickListener listener;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder showFilter(Filter filter) {
            this.filter = filter;
            return this;
        }

        public Builder actionListener(MessageItemLongClickListener listener) {
            this.listener = listener;
            return this;
        }

        public MessageItemLongClickAction build() {
            return new MessageItemLongClickAction(this);
        }
    }
}
