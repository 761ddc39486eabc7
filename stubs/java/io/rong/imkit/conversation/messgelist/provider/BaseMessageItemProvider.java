/*
 * Stand-in for RongCloud imkit's BaseMessageItemProvider: shows one message type in the
 * conversation. The row is the kit's rc_message_item layout (time, name, portraits on the left for
 * received and right for sent messages, progress and warning marks) with the subclass's content
 * view inside rc_content. Clicking the content asks the app's ConversationClickListener first,
 * then the subclass's onItemClick; long-pressing opens the message's long-click menu.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IMessageProvider<T> {
    /** Click type passed to IViewProviderListener for a long press on the content. */
    public static final int CLICK_LONG_CONTENT = 1;
    private static final int TIME_GAP = 3 * 60 * 1000;

    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    /** The outer row holder, keeping the content holder the subclass made. */
    public static class MessageViewHolder extends ViewHolder {
        private final ViewHolder contentHolder;

        public MessageViewHolder(Context context, View itemView, ViewHolder contentHolder) {
            super(context, itemView);
            this.contentHolder = contentHolder;
        }

        public ViewHolder getMessageContentViewHolder() {
            return contentHolder;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_message_item, parent, false);
        ViewGroup content = row.findViewById(R.id.rc_content);
        ViewHolder contentHolder = onCreateMessageContentViewHolder(content, viewType);
        if (contentHolder != null && content != null) {
            content.addView(contentHolder.itemView);
        }
        return new MessageViewHolder(parent.getContext(), row, contentHolder);
    }

    @Override
    public boolean isItemViewType(UiMessage item) {
        return item != null && isMessageViewType(item.getContent());
    }

    @Override
    public boolean isSummaryType(MessageContent messageContent) {
        return isMessageViewType(messageContent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ViewHolder contentHolder = holder instanceof MessageViewHolder ? ((MessageViewHolder) holder).getMessageContentViewHolder() : holder;
        Context context = holder.getContext();
        Message message = uiMessage.getMessage();
        boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;

        TextView time = holder.getView(R.id.rc_time);
        if (time != null) {
            boolean showTime = position == 0 || message.getSentTime() - list.get(position - 1).getSentTime() > TIME_GAP;
            time.setVisibility(showTime ? View.VISIBLE : View.GONE);
            time.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getSentTime()));
        }
        ImageView left = holder.getView(R.id.rc_left_portrait);
        ImageView right = holder.getView(R.id.rc_right_portrait);
        ImageView portrait = sent ? right : left;
        if (left != null) {
            left.setVisibility(mConfig.showPortrait && !sent ? View.VISIBLE : View.GONE);
        }
        if (right != null) {
            right.setVisibility(mConfig.showPortrait && sent ? View.VISIBLE : View.GONE);
        }
        UserInfo user = uiMessage.getUserInfo();
        if (portrait != null && mConfig.showPortrait) {
            String url = user == null || user.getPortraitUri() == null ? null : user.getPortraitUri().toString();
            RongConfigCenter.featureConfig().getKitImageEngine().loadConversationPortrait(context, url, portrait, message);
            portrait.setOnClickListener(v -> {
                ConversationClickListener clickListener = IMCenter.getConversationClickListener();
                if (clickListener != null) {
                    UserInfo info = user != null ? user : new UserInfo(message.getSenderUserId(), null, null);
                    clickListener.onUserPortraitClick(context, message.getConversationType(), info, message.getTargetId());
                }
            });
        }
        TextView title = holder.getView(R.id.rc_title);
        if (title != null) {
            boolean showName = !sent && message.getConversationType() == Conversation.ConversationType.GROUP;
            title.setVisibility(showName ? View.VISIBLE : View.GONE);
            title.setText(uiMessage.getDisplayName());
        }
        View progress = holder.getView(R.id.rc_progress);
        if (progress != null) {
            progress.setVisibility(mConfig.showProgress && message.getSentStatus() == Message.SentStatus.SENDING ? View.VISIBLE : View.GONE);
        }
        View warning = holder.getView(R.id.rc_warning);
        if (warning != null) {
            warning.setVisibility(mConfig.showWarning && message.getSentStatus() == Message.SentStatus.FAILED ? View.VISIBLE : View.GONE);
        }
        View receipt = holder.getView(R.id.rc_read_receipt);
        if (receipt != null) {
            // The read mark is always hidden in this stub, and showReadState is never consulted.
            // In the kit's provider, sent messages can show a read receipt when receipts are
            // enabled for the conversation type.
            receipt.setVisibility(View.GONE);
        }
        View content = holder.getView(R.id.rc_content);
        if (content != null) {
            if (content.getParent() instanceof android.widget.LinearLayout) {
                ((android.widget.LinearLayout) content.getParent()).setGravity(sent ? android.view.Gravity.END : android.view.Gravity.START);
            }
            content.setOnClickListener(v -> {
                ConversationClickListener clickListener = IMCenter.getConversationClickListener();
                if (clickListener != null && clickListener.onMessageClick(context, v, message)) {
                    return;
                }
                onItemClick(contentHolder, (T) uiMessage.getContent(), uiMessage, position, list, listener);
            });
            content.setOnLongClickListener(v -> {
                ConversationClickListener clickListener = IMCenter.getConversationClickListener();
                if (clickListener != null && clickListener.onMessageLongClick(context, v, message)) {
                    return true;
                }
                return listener != null && listener.onViewLongClick(CLICK_LONG_CONTENT, uiMessage);
            });
        }
        bindMessageContentViewHolder(contentHolder, holder, (T) uiMessage.getContent(), uiMessage, position, list, listener);
    }

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t, UiMessage uiMessage,
                                                         int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list,
                                           IViewProviderListener<UiMessage> listener);

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    @Override
    public abstract Spannable getSummarySpannable(Context context, T t);
}
