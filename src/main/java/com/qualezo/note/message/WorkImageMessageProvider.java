/*
 * Renders a shared work-image chat message with its author, its source label and a remote image,
 * and sends taps to one of three detail screens chosen by that label. Binding and clicking each
 * parse the JSON content into WorkImageMessageBean separately. The click compares getMsgSource
 * with three fixed labels. One label opens WindowDetailActivity with the id and work id, one opens
 * WorkImageDetailActivity from the bean's extra data, and one opens CommentDetailActivity with the
 * work id parsed as an int.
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

import com.qualezo.note.activity.CommentDetailActivity;
import com.qualezo.note.activity.WindowDetailActivity;
import com.qualezo.note.activity.WorkImageDetailActivity;
import com.qualezo.note.bean.WorkImageExtraBean;
import com.qualezo.note.bean.WorkImageMessageBean;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.NumberUtil;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import top.renrero.note.R;

public class WorkImageMessageProvider extends BaseMessageItemProvider<WorkImageMessage> {


    /**
     * Turns off the kit's bubble and keeps read state, avatar, progress and failure warning on.
     */
    public WorkImageMessageProvider() {
        mConfig.showReadState = true;
        mConfig.showPortrait = true;
        mConfig.showContentBubble = false;
        mConfig.showProgress = true;
        mConfig.showWarning = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int i) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_message_work_image, group, false);
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(
            final ViewHolder holder,
            ViewHolder holder1,
            final WorkImageMessage model,
            UiMessage uiMessage,
            int i,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> iViewProviderListener
    ) {

        // The views are looked up before the content check, so an empty or unparseable message
        // leaves their previous text and image in place.
        TextView tvName=holder.getView(R.id.tv_item_message_work_image_author);
        ImageView ivHead=holder.getView(R.id.tv_item_message_work_image_pic);
        TextView tvTile=holder.getView(R.id.tv_item_message_work_image_title);

        if (!TextUtils.isEmpty(model.getContent())) {
            WorkImageMessageBean bean = GsonUtil.fromJson(model.getContent(), WorkImageMessageBean.class);
            if(bean==null){
                return;
            }
            // The author gets a fixed prefix, and the source label serves both as the title here
            // and as the routing key on click.
            tvName.setText("所有者："+bean.getMsgAuthor());
            tvTile.setText(bean.getMsgSource());

            // The image URL is logged before ImageLoader loads it into the image view.
            HLog.e(bean.getMsgImageUrl());
            ImageLoader.loadImage(holder.getContext(),bean.getMsgImageUrl(),ivHead);
        }

    }

    @Override
    protected boolean onItemClick(
            ViewHolder holder,
            final WorkImageMessage model,
            UiMessage uiMessage,
            int i,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> iViewProviderListener
    ) {

        // Empty content or JSON that parses to null opens nothing, and so does a source label that
        // matches none of the three branches.
        if (!TextUtils.isEmpty(model.getContent())) {
            WorkImageMessageBean bean = GsonUtil.fromJson(model.getContent(), WorkImageMessageBean.class);
            if (bean == null) {
                return false;
            }
            if ("窗口".equals(bean.getMsgSource())) {

                WindowDetailActivity.startActivity(holder.getContext(), bean.getId(), bean.getWorkId(), "from_conversation",null);

            } else if ("云记".equals(bean.getMsgSource())) {
                WorkImageExtraBean extra = bean.getExtra();
                // This branch needs the extra block and ignores the click without it; the whole
                // model is passed along with book, page, student and size values.
                if(extra!=null){
                    WorkImageDetailActivity.startActivity(holder.getContext(), extra.getBookId(), extra.getPageId(), extra.getStudentId(), model, extra.getWidth(), extra.getHeight());
                }
            } else if ("点评".equals(bean.getMsgSource())) {
                // The work id is a string here and goes through NumberUtil.parseInt before the
                // comment screen opens.
                CommentDetailActivity.startActivity(holder.getContext(),NumberUtil.parseInt(bean.getWorkId()));
            }
        }

        // Every path returns false, whether or not a screen was opened.
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Destruct messages are not claimed by this provider.
        return messageContent instanceof WorkImageMessage && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, WorkImageMessage message) {
        // No summary text is supplied for this message type.
        return null;
    }
}
