/*
 * Renders a shared-topic chat message as either a base64 thumbnail or web content, and opens
 * AssistSearchAnalysisActivity when tapped. Binding parses the JSON content into TopicMessageBean
 * and chooses the view from the bean's type. Both the inner view's click listener and the kit's
 * item click call toJump. toJump parses the content again and saves the conversation target and
 * type, plus a photo-search source of 3, to UserManager. It then starts the activity with the bean
 * and several extras.
 */
package com.qualezo.note.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qualezo.note.activity.AssistSearchAnalysisActivity;
import com.qualezo.note.bean.ChatUserInfoBean;
import com.qualezo.note.bean.TopicMessageBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.BaseConstant;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.widget.MyWebView;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import top.renrero.note.R;

/**
 * Provider the IM kit selects through isMessageViewType for TopicMessage rows.
 */
public class TopicMessageProvider extends BaseMessageItemProvider<TopicMessage> {

    /**
     * Turns off the kit's bubble and keeps read state, avatar, progress and failure warning on.
     */
    public TopicMessageProvider() {
        mConfig.showReadState = true;
        mConfig.showPortrait = true;
        mConfig.showContentBubble = false;
        mConfig.showProgress = true;
        mConfig.showWarning = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int i) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_message_topic, group, false);
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder holder1,
            TopicMessage model,
            UiMessage uiMessage,
            int i,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> iViewProviderListener
    ) {

        String content = model.getContent();
        // Empty content, or JSON that GsonUtil returns as null, leaves the recycled row untouched
        // and sets no click listener.
        if (!TextUtils.isEmpty(content)) {
            TopicMessageBean bean = GsonUtil.fromJson(model.getContent(), TopicMessageBean.class);
            if (bean == null) {
                return;
            }
            MyWebView questionWebView = holder.getView(R.id.stemContent);
            ImageView questionImg = holder.getView(R.id.iv_stem);
            // Type 3 shows only the image view; any other type shows only MyWebView, loaded with
            // getTopic.
            if (bean.getType() == 3) {
                // 图片模式，进行处理
                holder.getView(R.id.iv_stem).setVisibility(View.VISIBLE);
                questionWebView.setVisibility(View.GONE);
                String thumbnail = bean.getTopicImageThumbnail();
                if (!TextUtils.isEmpty(thumbnail)) {
                    // 显示缩略图
                    Bitmap bitmap = ImageLoader.base64ToBitmap(thumbnail);
                    // If decoding fails, the image view keeps whatever bitmap it already had.
                    if (bitmap != null) {
                        questionImg.setImageBitmap(bitmap);
                    }
                }
            } else {
                // 文本图片混合
                holder.getView(R.id.iv_stem).setVisibility(View.GONE);
                questionWebView.setVisibility(View.VISIBLE);
                questionWebView.loadData(bean.getTopic());
            }
            // Taps on the inner view and item clicks both reach toJump with the same content.
            holder.getView(R.id.v).setOnClickListener(view -> {
                toJump(content, holder, uiMessage);
            });
        }
    }


    @Override
    protected boolean onItemClick(
            ViewHolder holder,
            TopicMessage model,
            UiMessage uiMessage,
            int i,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> iViewProviderListener
    ) {
        toJump(model.getContent(), holder, uiMessage);
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Destruct messages are not claimed by this provider.
        return messageContent instanceof TopicMessage && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, TopicMessage message) {
        // No summary text is supplied for this message type.
        return null;
    }

    private void toJump(String content, ViewHolder holder, UiMessage uiMessage) {
        if (!TextUtils.isEmpty(content)) {
            TopicMessageBean bean = GsonUtil.fromJson(content, TopicMessageBean.class);
            if (bean != null) {
                // The conversation target, not the sender, is saved as the current chat.
                String targetId = uiMessage.getTargetId();
                // Any conversation type other than PRIVATE is stored as TYPE_GROUP.
                String type = uiMessage.getConversationType() == Conversation.ConversationType.PRIVATE
                        ? BaseConstant.TYPE_PRIVATE : BaseConstant.TYPE_GROUP;
                ChatUserInfoBean chatUserInfoBean1 = new ChatUserInfoBean();
                chatUserInfoBean1.setTargetId(targetId);
                chatUserInfoBean1.setConversationType(type);
                UserManager.saveCurrentChatInfo(chatUserInfoBean1);
                // 记录搜索老师分享的题目
                UserManager.savePhotoSearchSource(3);
                // The extras carry the bean's id, the whole bean, its type, a true category flag
                // and a fixed title; putExtra only accepts the bean if it is Serializable or
                // Parcelable.
                holder.getContext()
                        .startActivity(new Intent(holder.getContext(), AssistSearchAnalysisActivity.class)
                                .putExtra("id", bean.getId())
                                .putExtra("data", bean)
                                .putExtra("type", bean.getType())
                                .putExtra("category", true)
                                .putExtra("title", "老师分享题目")
                        );

            }
        }

    }

}
