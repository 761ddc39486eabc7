/*
 * Renders a topic-correcting chat message and opens the correction screen when the row is clicked.
 * The row's layout is inflated, but binding writes nothing from the content into it. A click
 * parses the JSON content into TopicCorrectingMessageBean, saves the conversation's target id and
 * type to UserManager, and starts CorrectingActivity with 2 as its last argument.
 */
package com.qualezo.note.message;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.note.activity.CorrectingActivity;
import com.qualezo.note.bean.ChatUserInfoBean;
import com.qualezo.note.bean.TopicCorrectingMessageBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.BaseConstant;
import com.qualezo.note.util.GsonUtil;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import top.renrero.note.R;

public class TopicCorrectingMessageProvider extends BaseMessageItemProvider<TopicCorrectingMessage> {

    /**
     * Turns off the content bubble and keeps read state, avatar, progress and failure warning on.
     */
    public TopicCorrectingMessageProvider() {
        mConfig.showReadState = true;
        mConfig.showPortrait = true;
        mConfig.showContentBubble = false;
        mConfig.showProgress = true;
        mConfig.showWarning = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int i) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_message_topic_correcting, group, false);
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder holder1,
            TopicCorrectingMessage model,
            UiMessage uiMessage,
            int i,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> iViewProviderListener
    ) {

        model.getContent();
    }

    @Override
    protected boolean onItemClick(
            ViewHolder holder,
            TopicCorrectingMessage model,
            UiMessage uiMessage,
            int i,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> iViewProviderListener
    ) {
        // The click handler is the only place where this row's content is parsed.
        toJump(model.getContent(), holder, uiMessage);
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Destruct messages are not claimed by this provider.
        return messageContent instanceof TopicCorrectingMessage && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, TopicCorrectingMessage message) {
        // No summary text is supplied for this message type.
        return null;
    }

    private void toJump(String content, ViewHolder holder, UiMessage uiMessage) {
        // Empty content, or JSON that parses to null, makes the click do nothing; there is no
        // viewing delay here, unlike in the answer provider.
        if (!TextUtils.isEmpty(content)) {
            TopicCorrectingMessageBean bean = GsonUtil.fromJson(content, TopicCorrectingMessageBean.class);
            if (bean != null) {
                // The conversation target is saved, not the message sender.
                String targetId = uiMessage.getTargetId();
                // Any conversation type other than PRIVATE is stored as TYPE_GROUP.
                String type = uiMessage.getConversationType() == Conversation.ConversationType.PRIVATE ? BaseConstant.TYPE_PRIVATE : BaseConstant.TYPE_GROUP;
                ChatUserInfoBean chatUserInfoBean1 = new ChatUserInfoBean();
                chatUserInfoBean1.setTargetId(targetId);
                chatUserInfoBean1.setConversationType(type);
                // The chat info is written before the activity is started.
                UserManager.saveCurrentChatInfo(chatUserInfoBean1);
                CorrectingActivity.startActivity(holder.getContext(), bean, 2);
            }
        }
    }
}
