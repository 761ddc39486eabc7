package com.qualezo.note.message;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.qualezo.note.activity.AssistWrongTopicActivity;
import com.qualezo.note.application.MyApplication;
import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.ContactBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.MessageGroupInfoBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.NumberUtil;
import com.qualezo.note.util.Utils;
import com.qualezo.note.widget.LayoutGroupAvatar;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.RecallNotificationMessage;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;

/**
 * Renders every conversation in the list with the item_message layout, and also adds swipe actions
 * for pinning and deleting.
 */
public class CustomConversationProvider extends BaseConversationProvider {
    private final String TOP = "置顶";
    private final String CANCEL_TOP = "取消置顶";
    /**
     * 文本消息
     */
    public static final String MESSAGE_TYPE_TEXT = "RC:TxtMsg";
    /**
     * 图片消息
     */
    public static final String MESSAGE_TYPE_PIC = "RC:ImgMsg";
    /**
     * 分享消息
     */
    public static final String MESSAGE_TYPE_WORK_IMAGE = "RZ:WorkImageMsg";
    /**
     * 书写回复
     */
    public static final String MESSAGE_IMAGE_VOICE = "RZ:ImageVoiceMessage";
    /**
     * 封装成消息的语音
     */
    public static final String MESSAGE_TYPE_VOICE = "RC:HQVCMsg";

    /*语音通话*/
    public final static String MESSAGE_TYPE_AUDIO_VST = "RC:VSTMsg";
    /*音频消息*/
    public final static String MESSAGE_TYPE_AUDIO_MSG = "RC:MACEMsg";
    /**
     * 提示语
     */
    public final static String MESSAGE_TYPE_INFO_NTF = "RC:InfoNtf";
    /**
     * 日程
     */
    public final static String MESSAGE_TYPE_CALENDAR = "RZ:ScheduleMsg";
    /**
     * 提示 命令消息
     */
    public static final String MESSAGE_TYPE_NTF = "RZ:CommandMessageNtf";
    /**
     * 气泡计数
     */
    public static final String MESSAGE_TYPE_BUBBLE = "RZ:RZBubbleCount";
    /**
     * 撤回
     */
    public static final String MESSAGE_TYPE_RC_NTF = "RC:RcNtf";
    /**
     * 群组邀请
     */
    public static final String MESSAGE_GROUP_INVITATION = "RZ:RZGroupInvitation";
    public static final String MESSAGE_GROUP_INVITATION_ADMIN = "RZ:RZAdminGroupInvitation";
    /**
     * 企业邀请
     */
    public static final String MESSAGE_GROUP_AUTHENT_INVITATION = "RZ:RZGroupAuthenticationMsg";
    /**
     * 交易通知
     */
    public static final String MESSAGE_BUY_NOTICE = "RZ:RZBuyNoticeMsg";
    /**
     * 题目
     */
    public static final String MESSAGE_TYPE_TOPIC = "RZ:TopicMsg";
    /**
     * 作答题
     */
    public static final String MESSAGE_TYPE_TOPIC_ANSWER = "RZ:TopicAnswerMsg";
    /**
     * 点评题
     */
    public static final String MESSAGE_TYPE_TOPIC_CORRECTING = "RZ:TopicCorrectingMsg";
    /**
     * 直播消息
     */
    public static final String MESSAGE_LIVE = "RZ:LiveVideoMsg";

    public static final int PAYLOAD_STATUS = 0;
    /**
     * 公式消息
     */
    public static final String MESSAGE_FORMULA = "RZ:FormulaQuestionMsg";
    /**
     * 错题本消息
     */
    public static final String MESSAGE_ERROR_BOOK = "RZ:CreateErrorBookUrlMsg";

    /**
     * 判断Item类型
     */
    @Override
    public boolean isItemViewType(BaseUiConversation baseUiConversation) {
        // The conversation type is read but not used. Every conversation is claimed by this
        // provider because the method always returns true.
        baseUiConversation.mCore.getConversationType();
        return true;
    }

    /**
     * 1、onCreateViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message, viewGroup, false);
        return ViewHolder.createViewHolder(viewGroup.getContext(), view);
    }

    /**
     * 2、bindViewHolder
     */
    @Override
    public void bindViewHolder(ViewHolder viewHolder, final BaseUiConversation baseUiConversation, int i, List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> iViewProviderListener) {
        final EasySwipeMenuLayout mEasySwipeMenuLayout = viewHolder.getView(R.id.easyMenu_layout);
        final ConstraintLayout mClItemMessageContent = viewHolder.getView(R.id.cl_item_message_content);
        final TextView mTvItemMessageTop = viewHolder.getView(R.id.tv_item_message_top);
        final TextView mTvItemMessageDelete = viewHolder.getView(R.id.tv_item_message_delete);
        final TextView mTvItemMessageTime = viewHolder.getView(R.id.tv_item_message_time);
        final TextView mTvItemMessageCount = viewHolder.getView(R.id.tv_item_message_count);
        final ImageView mIvItemMessageDot = viewHolder.getView(R.id.iv_item_message_dot);
        final TextView mTvItemMessageContent = viewHolder.getView(R.id.tv_item_message_content);
        final TextView mTvItemMessageName = viewHolder.getView(R.id.tv_item_message_name);
        final ImageView mIvItemMessageTeam = viewHolder.getView(R.id.iv_item_message_team);
        // 会话类型
        Conversation.ConversationType conversationType = baseUiConversation.mCore.getConversationType();
        // 会话ID
        String targetId = baseUiConversation.mCore.getTargetId();
        String conversationTitle;//标题
        // 数据（暂用）最近联系人
        MessageGroupInfoBean.DataBean dataRecentContact = TemporaryEntity.getInstance().getMapRecentContact(targetId);
        // 数据（暂用）联系人
        ContactBean.DataBean dataContact = TemporaryEntity.getInstance().getMapContact(targetId);
        String conversationPortraitUrl = "";
        final ImageView mIvItemMessagePortrait = viewHolder.getView(R.id.iv_item_message_portrait);
        final LayoutGroupAvatar mIvItemMessagePortraitGroup = viewHolder.getView(R.id.iv_item_message_portrait_group);
        final TextView mTvItemMessageNameOnPortrait = viewHolder.getView(R.id.tv_item_message_name_on_portrait);

        // The time shown is the sent time of the latest message, formatted by the library for the
        // conversation list.
        String time = RongDateUtils.getConversationListFormatDate(baseUiConversation.mCore.getSentTime(), viewHolder.getContext());
        mTvItemMessageTime.setText(time);
        mTvItemMessageContent.setText(getContent(baseUiConversation.mCore));
        int unreadMessageCount = baseUiConversation.mCore.getUnreadMessageCount();
        if (unreadMessageCount > 0) {
            // A muted conversation with unread messages shows only the dot, and a normal one shows
            // only the count. The count text is set in both cases so the view stays current if the
            // status changes.
            if (Conversation.ConversationNotificationStatus.DO_NOT_DISTURB == baseUiConversation.mCore.getNotificationStatus()) {
                mTvItemMessageCount.setVisibility(View.GONE);
                mIvItemMessageDot.setVisibility(View.VISIBLE);
            } else {
                mTvItemMessageCount.setVisibility(View.VISIBLE);
                mIvItemMessageDot.setVisibility(View.GONE);
            }
            // Counts above 99 are capped for display. For example, 150 unread shows as "99+" and
            // 42 shows as "42".
            if (unreadMessageCount > 99) {
                mTvItemMessageCount.setText("99+");
            } else {
                mTvItemMessageCount.setText(unreadMessageCount + "");
            }
        } else {
            mTvItemMessageCount.setVisibility(View.GONE);
            mIvItemMessageDot.setVisibility(View.GONE);
        }

        boolean isTeam = false;//团队会话
        boolean isPeople = false;//无头像时显示群组成员头像
        if (conversationType == Conversation.ConversationType.GROUP) {
            // 群聊
            if (dataRecentContact != null) {
                if (dataRecentContact.getUserInfo() != null) {
                    isTeam = dataRecentContact.getUserInfo().isTeam();
                }

                // A team group that is not the user's current group is removed from the list.
                // Binding stops early, so the rest of the row is left as it was.
                if (isTeam) {
                    //判断是否是当前用户的团队
                    if (!TextUtils.equals(targetId, UserManager.getCurrentGroupId())) {
                        //如果不是就不显示本团队的用户,清除会话
                        IMCenter.getInstance().removeConversation(conversationType, targetId, null);
                        return;
                    }
                    // Both team and non-team groups fall back to the member avatar grid when there
                    // is no icon. Only a group with a cached recent-contact entry reaches this
                    // point.
                    isPeople = true;
                } else {
                    isPeople = true;
                }
                //设置标题
                conversationTitle = dataRecentContact.getName();
                //头像
                String userIcon = dataRecentContact.getUserIcon();
                if (!TextUtils.isEmpty(userIcon)) {
                    conversationPortraitUrl = userIcon;
                }
            } else {
                // A group with no cached entry gets an empty title, and isPeople stays false. It
                // therefore falls back to the name-initials badge, not the member grid, which
                // needs dataRecentContact.
                conversationTitle = "";
            }
        } else {
            // 单聊
            if (dataRecentContact != null) {
                conversationTitle = dataRecentContact.getName();
                // The recent-contact cache is checked before the contact cache. Its icon is used
                // even when empty, which leads to the text badge.
                conversationPortraitUrl = dataRecentContact.getUserIcon();
            } else {
                if (dataContact == null) {
                    conversationTitle = "";
                } else {
                    conversationTitle = dataContact.getName();
                    conversationPortraitUrl = dataContact.getFriendIcon();
                }
            }
        }
        // 机器人会话使用固定的标题和头像
        if (Utils.isRobot(targetId)) {
            // The robot ids below get fixed titles and icons from raw resources, and these replace
            // any cached name or icon. A robot id that matches no case keeps the values chosen
            // above.
            switch (NumberUtil.parseInt(targetId)) {
                case 666666://系统通知
                    conversationTitle = "系统通知";
                    conversationPortraitUrl = "android.resource://" + viewHolder.getContext().getPackageName() + "/raw/" + "robot";
                    break;
                case 888888://错题本
                    conversationTitle = "错题本";
                    conversationPortraitUrl = "android.resource://" + viewHolder.getContext().getPackageName() + "/raw/" + "robot2";
                    break;
                case 999999://公式机器人
                    conversationTitle = "公式机器人";
                    conversationPortraitUrl = "android.resource://" + viewHolder.getContext().getPackageName() + "/raw/" + "robot3";
                    break;
                case 999999999://自助错题
                    conversationTitle = "自助错题";
                    conversationPortraitUrl = "android.resource://" + viewHolder.getContext().getPackageName() + "/raw/" + "robot4";
                    break;
            }
        }

        mTvItemMessageName.setText(conversationTitle);
        final boolean isTop = baseUiConversation.mCore.isTop();

        if (!TextUtils.isEmpty(conversationPortraitUrl)) {
            mIvItemMessagePortrait.setVisibility(View.VISIBLE);
            mTvItemMessageNameOnPortrait.setVisibility(View.GONE);
            mIvItemMessagePortraitGroup.setVisibility(View.GONE);
            // A non-empty portrait URL always wins over the member grid and the text badge.
            ImageLoader.loadImage(MyApplication.getInstance(), conversationPortraitUrl, mIvItemMessagePortrait);
        } else {
            if (isPeople) {
                mIvItemMessagePortrait.setVisibility(View.GONE);
                mTvItemMessageNameOnPortrait.setVisibility(View.GONE);
                mIvItemMessagePortraitGroup.setVisibility(View.VISIBLE);
                // isPeople is true only when dataRecentContact was non-null in the group branch,
                // so dataRecentContact is safe to dereference here.
                mIvItemMessagePortraitGroup.setList(dataRecentContact.getUserInfo().getUserList());
            } else {
                mIvItemMessagePortrait.setVisibility(View.GONE);
                mTvItemMessageNameOnPortrait.setVisibility(View.VISIBLE);
                mIvItemMessagePortraitGroup.setVisibility(View.GONE);
                // The badge shows the last two characters of the title. For example, "张小明" shows
                // "小明", and a one-character or empty title is shown whole.
                mTvItemMessageNameOnPortrait.setText(conversationTitle.length() > 1 ? conversationTitle.substring(conversationTitle.length() - 2) : conversationTitle);
                mTvItemMessageNameOnPortrait.setBackgroundResource(R.drawable.bg_668cff_4_all);
            }
        }

        // 团队会话：无法取消置顶，无法删除
        if (isTeam) {
            mIvItemMessageTeam.setVisibility(View.VISIBLE);
            mTvItemMessageTop.setVisibility(View.GONE);
            mTvItemMessageDelete.setVisibility(View.GONE);

            // A team conversation is pinned automatically while it is unpinned. That starts a
            // server request on each bind until the pin is applied.
            if (!isTop) {
                Log.e("TAG", "bindViewHolder: 自动置顶");
                setTop(conversationType, targetId, mClItemMessageContent, viewHolder.getContext(), true, baseUiConversation, mTvItemMessageTop);
            }
        } else {
            if (isTop) {
                mTvItemMessageTop.setText(CANCEL_TOP);
            } else {
                mTvItemMessageTop.setText(TOP);
            }
            mTvItemMessageDelete.setVisibility(View.VISIBLE);
            mTvItemMessageTop.setVisibility(View.VISIBLE);
            mIvItemMessageTeam.setVisibility(View.INVISIBLE);
        }
        // The row background follows isTop as read at bind time. setTop updates it again once the
        // request succeeds.
        if (isTop) {
            mClItemMessageContent.setBackgroundColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_f3f5f8));
        } else {
            mClItemMessageContent.setBackgroundColor(ContextCompat.getColor(viewHolder.getContext(), R.color.white));
        }
        // Copies are kept for the click listeners so each listener keeps the values from this
        // bind.
        final String finalTargetId = targetId;
        final String finalConversationTitle = conversationTitle;
        final String finalPortraitUrl = conversationPortraitUrl;
        mClItemMessageContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClick(conversationType, finalTargetId, finalConversationTitle, finalPortraitUrl, viewHolder);
            }
        });
        mTvItemMessageTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEasySwipeMenuLayout.resetStatus();
                // isTop is read again at click time because setTop may have changed mCore since
                // the bind.
                boolean isTop = baseUiConversation.mCore.isTop();
                setTop(conversationType, finalTargetId, mClItemMessageContent, viewHolder.getContext(), !isTop, baseUiConversation, mTvItemMessageTop);
            }
        });
        mTvItemMessageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRemove(conversationType, finalTargetId);
            }
        });
    }

    /**
     * Builds the preview line from the latest message's object name. Text-like types are re-parsed
     * through JSON to reach their content or message field.
     */
    private String getContent(Conversation item) {
        String content = "";
        String senderUserName = item.getSenderUserName();
        if (MESSAGE_TYPE_TEXT.equals(item.getObjectName())) {
            // 普通消息
            TextMessageBean message = GsonUtil.fromJson(GsonUtil.toJson(item.getLatestMessage()), TextMessageBean.class);
            content = message.getContent().trim();
        } else if (MESSAGE_TYPE_PIC.equals(item.getObjectName())) {
            content = "[图片]";
        } else if (MESSAGE_TYPE_VOICE.equals(item.getObjectName())) {
            content = "[语音]";
        } else if (MESSAGE_TYPE_CALENDAR.equals(item.getObjectName())) {
            content = "[日程]";
        } else if (MESSAGE_TYPE_TOPIC.equals(item.getObjectName())) {
            content = "[题目]";
        } else if (MESSAGE_TYPE_TOPIC_ANSWER.equals(item.getObjectName())) {
            content = "[题目作答]";
        } else if (MESSAGE_TYPE_TOPIC_CORRECTING.equals(item.getObjectName())) {
            content = "[题目点评]";
        } else if (MESSAGE_TYPE_WORK_IMAGE.equals(item.getObjectName())) {
            content = "[分享消息]";
        } else if (MESSAGE_IMAGE_VOICE.equals(item.getObjectName())) {
            content = "[书写回复]";
        } else if (MESSAGE_TYPE_INFO_NTF.equals(item.getObjectName())) {
            // 群组通知消息的内容在message字段
            TextMessageBean messageInfo = GsonUtil.fromJson(GsonUtil.toJson(item.getLatestMessage()), TextMessageBean.class);
            content = messageInfo.getMessage().trim();
        } else if (MESSAGE_GROUP_AUTHENT_INVITATION.equals(item.getObjectName())) {
            content = "[企业邀请]";
        } else if (MESSAGE_BUY_NOTICE.equals(item.getObjectName())) {
            content = "[交易通知]";
        } else if ("RC:ReferenceMsg".equals(item.getObjectName())) {
            TextMessageBean messageReference = GsonUtil.fromJson(GsonUtil.toJson(item.getLatestMessage()), TextMessageBean.class);
            content = messageReference.getContent().trim();
        } else if (MESSAGE_LIVE.equals(item.getObjectName())) {
            content = "[直播消息]";
        } else if (MESSAGE_FORMULA.equals(item.getObjectName())) {
            content = "[公式]";
        } else if (MESSAGE_ERROR_BOOK.equals(item.getObjectName())) {
            content = "[错题本]";
        } else if (MESSAGE_TYPE_AUDIO_VST.equals(item.getObjectName()) || MESSAGE_TYPE_AUDIO_MSG.equals(item.getObjectName())) {
            content = "[语音通话]";
        } else if (MESSAGE_TYPE_RC_NTF.equals(item.getObjectName())) {
            // Only a recall notification sets text here. Any other RC:RcNtf content leaves the
            // preview empty, apart from the sender prefix.
            if (item.getLatestMessage() instanceof RecallNotificationMessage) {
                // Quoting the sender name marks it as a recall, so the ": " separator is left out
                // below.
                senderUserName = "\"" + senderUserName + "\"";
                content = "撤回了一条消息";
            }
        } else {
            content = "暂无消息";
        }

        StringBuilder sb = new StringBuilder();
        // In groups the sender name is added before the preview, except for info notices and audio
        // messages.
        if (item.getConversationType() == Conversation.ConversationType.GROUP && !Arrays.asList(MESSAGE_TYPE_INFO_NTF, MESSAGE_TYPE_AUDIO_MSG).contains(item.getObjectName())) {
            if (!TextUtils.isEmpty(senderUserName)) {
                sb.append(senderUserName).append(senderUserName.contains("\"") ? "" : ": ");
            }
        }
        sb.append(content);

        return sb.toString();
    }

    //点击普通会话
    private void setClick(Conversation.ConversationType conversationType, String finalTargetId, String conversationTitle, String conversationPortraitUrl, ViewHolder viewHolder) {
        // The self-service wrong-topic robot opens its own activity instead of a chat screen, and
        // its unread state is cleared here.
        if (TextUtils.equals(finalTargetId, "999999999")) {//自助错题
            AssistWrongTopicActivity.startActivity(viewHolder.getContext());
            IMCenter.getInstance().clearMessagesUnreadStatus(conversationType, finalTargetId, null);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("name", TextUtils.isEmpty(conversationTitle) ? "" : conversationTitle);
        bundle.putString("icon", TextUtils.isEmpty(conversationPortraitUrl) ? "" : conversationPortraitUrl);
        //接收端头像规则id里面有多个_ 获取第一个为用户id
        String userId = "";
        if (conversationType == Conversation.ConversationType.PRIVATE && !TextUtils.isEmpty(finalTargetId) && finalTargetId.contains("_")) {
            // userId is computed but never put into the bundle. Only name, icon and id are passed
            // on.
            userId = finalTargetId.split("_")[0];
        }
        bundle.putString("id", finalTargetId);
        // 点击进入普通会话
        RouteUtils.routeToConversationActivity(viewHolder.getContext(), conversationType, finalTargetId, bundle);
    }

    // 删除
    private void setRemove(Conversation.ConversationType conversationType, String finalTargetId) {
        IMCenter.getInstance().removeConversation(conversationType, finalTargetId, null);
        // Dropping the cached recent contact keeps stale title and icon data from coming back if
        // the conversation reappears.
        TemporaryEntity.getInstance().getMapRecentContact().remove(finalTargetId);
    }

    // 置顶
    private void setTop(final Conversation.ConversationType conversationType, final String finalTargetId, final ConstraintLayout mClItemMessageContent, final Context context, final boolean setTop, final BaseUiConversation baseUiConversation, final TextView mTvItemMessageTop) {
        String friendId = "";
        // A private target id such as "123_abc" is sent as friendId "123". Group requests send the
        // group id and the current user id instead.
        if (conversationType == Conversation.ConversationType.PRIVATE && !TextUtils.isEmpty(finalTargetId) && finalTargetId.contains("_")) {
            //针对于单聊特殊处理
            friendId = finalTargetId.split("_")[0];
        } else {
            friendId = finalTargetId;
        }
        // The same request is sent for pinning and unpinning, with type 1 and no pin flag. Local
        // state changes only in onSuccess.
        RequestParams requestParams = new RequestParams().setUrl(GlobalUrl.API_UPDATE_USERINFO_SETTING)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", conversationType == Conversation.ConversationType.GROUP ? finalTargetId : "")
                .addParams("friendId", conversationType == Conversation.ConversationType.GROUP ? UserManager.getUserId() : friendId)
                .addParams("type", 1)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean response) {
                        super.onSuccess(response);
                        if (setTop) {
                            mTvItemMessageTop.setText(CANCEL_TOP);
                            mClItemMessageContent.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f3f5f8));
                        } else {
                            mTvItemMessageTop.setText(TOP);
                            mClItemMessageContent.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                        }
                        // Local pin state changes only after the server accepts the request. It is
                        // kept in mCore and in the IM client, and an EventBean(1) event then
                        // announces the change.
                        baseUiConversation.mCore.setTop(setTop);
                        RongIMClient.getInstance().setConversationToTop(conversationType, finalTargetId, setTop, false, null);
                        EventBus.getDefault().post(new EventBean(1));
                    }
                });
        requestParams.request();
    }

    /**
     * A minimal shape for reading text-like message JSON. The getters return "" instead of null so
     * that trim() is safe.
     */
    public class TextMessageBean {

        /**
         * content : 文本消息
         */
        private String content;
        /**
         * message : 提示消息
         */
        private String message;

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getMessage() {
            return message == null ? "" : message;
        }
    }
}
