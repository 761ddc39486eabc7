/*
 * Stand-in for RongCloud imkit's BaseConversationProvider: the default row of the conversation
 * list (portrait, title, summary of the latest message, time and unread count); a click opens the
 * conversation through RouteUtils.
 */
package io.rong.imkit.conversationlist.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public class BaseConversationProvider implements IViewProvider<BaseUiConversation> {
    private static final int ID_PORTRAIT = View.generateViewId();
    private static final int ID_TITLE = View.generateViewId();
    private static final int ID_CONTENT = View.generateViewId();
    private static final int ID_TIME = View.generateViewId();
    private static final int ID_UNREAD = View.generateViewId();

    @Override
    public boolean isItemViewType(BaseUiConversation item) {
        return true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding((int) (12 * dp), (int) (10 * dp), (int) (12 * dp), (int) (10 * dp));
        ImageView portrait = new ImageView(context);
        portrait.setId(ID_PORTRAIT);
        row.addView(portrait, new LinearLayout.LayoutParams((int) (44 * dp), (int) (44 * dp)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding((int) (10 * dp), 0, (int) (10 * dp), 0);
        TextView title = new TextView(context);
        title.setId(ID_TITLE);
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        title.setSingleLine(true);
        TextView content = new TextView(context);
        content.setId(ID_CONTENT);
        content.setTextSize(13);
        content.setSingleLine(true);
        content.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(title);
        texts.addView(content);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout side = new LinearLayout(context);
        side.setOrientation(LinearLayout.VERTICAL);
        side.setGravity(Gravity.END);
        TextView time = new TextView(context);
        time.setId(ID_TIME);
        time.setTextSize(12);
        TextView unread = new TextView(context);
        unread.setId(ID_UNREAD);
        unread.setTextSize(11);
        unread.setTextColor(Color.WHITE);
        unread.setBackgroundColor(Color.RED);
        unread.setPadding((int) (5 * dp), 0, (int) (5 * dp), 0);
        side.addView(time);
        side.addView(unread);
        row.addView(side);
        return ViewHolder.createViewHolder(context, row);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation uiConversation, int position, List<BaseUiConversation> list,
                               IViewProviderListener<BaseUiConversation> listener) {
        Conversation conversation = uiConversation.mCore;
        Context context = holder.getContext();
        RongConfigCenter.featureConfig().getKitImageEngine().loadConversationListPortrait(context, uiConversation.mPortraitUrl,
                holder.getView(ID_PORTRAIT), conversation);
        ((TextView) holder.getView(ID_TITLE)).setText(uiConversation.mConversationTitle);
        ((TextView) holder.getView(ID_CONTENT)).setText(summaryOf(context, conversation.getLatestMessage()));
        ((TextView) holder.getView(ID_TIME)).setText(RongDateUtils.getConversationListFormatDate(conversation.getSentTime(), context));
        TextView unread = holder.getView(ID_UNREAD);
        int count = conversation.getUnreadMessageCount();
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        unread.setText(count > 99 ? "99+" : String.valueOf(count));
        holder.itemView.setOnClickListener(v -> RouteUtils.routeToConversationActivity(context,
                conversation.getConversationType(), conversation.getTargetId(), null));
    }

    /** The latest message's summary, from the message provider that shows its type. */
    @SuppressWarnings("unchecked")
    protected CharSequence summaryOf(Context context, MessageContent content) {
        if (content == null) {
            return "";
        }
        for (IViewProvider<UiMessage> provider : RongConfigCenter.conversationConfig().getMessageListProvider().getProviders()) {
            if (provider instanceof IMessageProvider && ((IMessageProvider<MessageContent>) provider).isSummaryType(content)) {
                Spannable summary = ((IMessageProvider<MessageContent>) provider).getSummarySpannable(context, content);
                if (summary != null) {
                    return summary;
                }
            }
        }
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        return content instanceof ImageMessage ? "[图片]" : "[消息]";
    }
}
