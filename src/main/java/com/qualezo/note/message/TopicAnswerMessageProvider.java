/*
 * Renders a topic-answer chat message and opens the correction screen when it is tapped. Binding
 * parses the message's JSON content into TopicAnswerMessageBean, labels the card with the bean's
 * name, and shows either a base64 thumbnail or web content depending on the bean's type. Both the
 * card's inner view and the kit's item click lead to toJump. toJump parses the same JSON again and
 * may block a student for the first 30 minutes after another user sent the message. It then saves
 * the chat target to UserManager and starts CorrectingActivity.
 */
package com.qualezo.note.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualezo.note.activity.CorrectingActivity;
import com.qualezo.note.bean.ChatUserInfoBean;
import com.qualezo.note.bean.TopicAnswerMessageBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.BaseConstant;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.NumberUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.widget.MyWebView;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.Date;
import java.util.List;

import top.renrero.note.R;

/**
 * Item provider for TopicAnswerMessage rows; the IM kit picks it through isMessageViewType, then
 * creates and binds the row's views.
 */
public class TopicAnswerMessageProvider extends BaseMessageItemProvider<TopicAnswerMessage> {

    /**
     * Turns on read state, avatar, sending progress and failure warning for these rows, and turns
     * off the kit's bubble so only the inflated layout is drawn.
     */
    public TopicAnswerMessageProvider() {
        mConfig.showReadState = true;
        mConfig.showPortrait = true;
        mConfig.showContentBubble = false;
        mConfig.showProgress = true;
        mConfig.showWarning = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int i) {
        // Inflates without attaching to the parent; the kit's ViewHolder wraps the view so getView
        // can find child views by id.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_message_topic_answer, group, false);
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder holder1,
            TopicAnswerMessage model,
            UiMessage uiMessage,
            int i,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> iViewProviderListener
    ) {

        // Empty content, or JSON that GsonUtil turns into null, leaves the recycled row's views as
        // they were and sets no click listener.
        String content = model.getContent();
        if (!TextUtils.isEmpty(content)) {
            TopicAnswerMessageBean bean = GsonUtil.fromJson(model.getContent(), TopicAnswerMessageBean.class);
            if (bean == null) {
                return;
            }
            MyWebView questionWebView = holder.getView(R.id.stemContent);
            ImageView questionImg = holder.getView(R.id.iv_stem);
            TextView tvName = holder.getView(R.id.tv_name);
            // The bean's name is followed by a fixed suffix; a null name would show as the text
            // null.
            tvName.setText(bean.getName() + "作业完成");
            // Type 3 hides the web view and shows the image view; every other type does the
            // reverse and loads getTopic into MyWebView.
            if (bean.getType() == 3) {
                // 图片模式，进行处理
                holder.getView(R.id.iv_stem).setVisibility(View.VISIBLE);
                questionWebView.setVisibility(View.GONE);
                String thumbnail = bean.getTopicImageThumbnail();
                if (!TextUtils.isEmpty(thumbnail)) {
                    // 显示缩略图
                    Bitmap bitmap = ImageLoader.base64ToBitmap(thumbnail);
                    // A thumbnail that fails to decode leaves the image view with whatever bitmap
                    // it already had.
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

            // The listener captures this bind's content string and message, so a tap always jumps
            // with the data bound last.
            holder.getView(R.id.v).setOnClickListener(view -> {
                toJump(content, holder, uiMessage);
            });
        }
    }

    @Override
    protected boolean onItemClick(
            ViewHolder holder,
            TopicAnswerMessage model,
            UiMessage uiMessage,
            int i,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> iViewProviderListener
    ) {
        // Item clicks take the same path as taps on the inner view, starting from the model's
        // current content.
        toJump(model.getContent(), holder, uiMessage);
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Destruct messages are not claimed by this provider.
        return messageContent instanceof TopicAnswerMessage && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, TopicAnswerMessage message) {
        // No summary text is supplied for this message type.
        return null;
    }

     /**
      * Any exception thrown while parsing, checking or launching is caught and only printed, so a
      * failed tap does nothing visible.
      */
     private void toJump(String content, ViewHolder holder, UiMessage uiMessage) {
         try {
             if (!TextUtils.isEmpty(content)) {
                 TopicAnswerMessageBean bean = GsonUtil.fromJson(content, TopicAnswerMessageBean.class);
                 if(bean != null){
                     String roomId = RongIM.getInstance().getCurrentUserId();
                     String tempId = uiMessage.getMessage().getSenderUserId();
                     String targetId = tempId;
                     // Only the part before the first underscore is kept as the sender id; for
                     // example abc_2 becomes abc, and an id without an underscore is kept whole.
                     bean.setSendUserId(targetId.split("_")[0]);
                     boolean isStudent = UserManager.isStudent();
                     // 如果不是自己发的消息，并且是学生，做查看限制
                     if (isStudent && !tempId.equals(roomId)){
                         long sendServerTime = uiMessage.getMessage().getSentTime();
                         long curServerTime=System.currentTimeMillis();

                         Date sendDate=new Date(sendServerTime);
                         long dfferMillTimes=NumberUtil.parseLong(String.valueOf(new Date(curServerTime).getTime()-sendDate.getTime()));
                         // The gap is the device clock minus the message's sent time, and integer
                         // division floors it: 1,799,999 ms is 29 minutes and shows the toast,
                         // while 1,800,000 ms is 30 and lets the jump go on.
                         int differMonutes=(int)(dfferMillTimes/1000/60);
                         if(differMonutes<30){
                             ToastUtil.showToast("现阶段不可查看!");
                             return;
                         }
                     }
                     uiMessage.getTargetId();
                     // Private conversations map to TYPE_PRIVATE; every other conversation type
                     // maps to TYPE_GROUP.
                     String type = uiMessage.getConversationType() == Conversation.ConversationType.PRIVATE ? BaseConstant.TYPE_PRIVATE : BaseConstant.TYPE_GROUP;
                     ChatUserInfoBean chatUserInfoBean1 = new ChatUserInfoBean();
                     // Unlike the other topic providers, this one saves the message sender as the
                     // target rather than the conversation target.
                     chatUserInfoBean1.setTargetId(tempId);
                     chatUserInfoBean1.setConversationType(type);
                     // The chat info is saved before CorrectingActivity starts; this provider
                     // passes 1 as the last argument, where the correcting provider passes 2.
                     UserManager.saveCurrentChatInfo(chatUserInfoBean1);
                     CorrectingActivity.startActivity(holder.getContext(), bean, 1);
                 }
             }
         } catch (Exception e) {
            e.printStackTrace();
         }
    }


}
