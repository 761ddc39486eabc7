/*
 * Shows live-session messages as a card whose data is stored in the message content as JSON. Bind
 * and click each parse that JSON into LiveImageMessageBean through GsonUtil. Bind fills the cover,
 * title, lecturer and start date. Click opens LiveActivity when the bean carries a video parameter
 * with a non-empty live id. Content that is empty or fails to parse changes no views and leaves
 * the click unconsumed.
 */
package com.qualezo.note.message;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualezo.note.activity.LiveActivity;
import com.qualezo.note.bean.LiveImageMessageBean;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ImageLoader;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import top.renrero.note.R;

/**直播*/
public class LiveMessageProvider  extends BaseMessageItemProvider<LiveMessage> {
    public LiveMessageProvider(){
        mConfig.showReadState = true;
        mConfig.showPortrait = true;
        mConfig.showContentBubble = false;
        mConfig.showProgress = true;
        mConfig.showWarning = true;
    }
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message_live, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, LiveMessage message, UiMessage messages, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        ImageView ivCover=viewHolder.getView(R.id.iv_item_message_live);
        TextView tvTitle=viewHolder.getView(R.id.tv_item_message_title);
        TextView tvAuthor=viewHolder.getView(R.id.tv_item_message_author);
        TextView tvTime=viewHolder.getView(R.id.tv_item_message_time);
        // The JSON is parsed again on every bind, and nothing is cached between bind and click.
        if(!TextUtils.isEmpty(message.getContent())){
            LiveImageMessageBean messageBean= GsonUtil.fromJson(message.getContent(),LiveImageMessageBean.class);
            // An unparseable payload returns early, so a recycled holder keeps its previous cover
            // and text.
            if(messageBean==null)return;
            HLog.e(messageBean.toString());
            ImageLoader.loadImage(viewHolder.getContext(),messageBean.getMsgImageUrl(),ivCover);
            tvTitle.setText(messageBean.getMsgTitle());
            // The lecturer and start date are inserted into the live_lecture and live_date
            // resource formats.
            tvAuthor.setText(String.format(viewHolder.getContext().getString(R.string.live_lecture),messageBean.getMsgLecturer()));
            tvTime.setText(String.format(viewHolder.getContext().getString(R.string.live_date),messageBean.getMsgStartDate()));
        }
    }



    @Override
    protected boolean onItemClick(ViewHolder viewHolder, LiveMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        if(!TextUtils.isEmpty(message.getContent())){
            LiveImageMessageBean messageBean= GsonUtil.fromJson(message.getContent(),LiveImageMessageBean.class);
            if(messageBean==null)return false;
            // Both the parameter object and its live id must be present. The video URL passed
            // along is not checked.
            if(messageBean.getMsgVideoPar()!=null&&!TextUtils.isEmpty(messageBean.getMsgVideoPar().getLiveId())){

                LiveActivity.startActivity(viewHolder.getContext(),messageBean.getMsgVideoPar().getLiveId(),messageBean.getMsgVideoPar().getVoideUrl());
                return true;
            }

        }
        // Reached for empty content or a missing live id, leaving the click unconsumed.
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Destruct live messages are not rendered by this provider.
        return messageContent instanceof LiveMessage&&!messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, LiveMessage liveMessage) {
        return null;
    }



}
