/*
 * Binds one comment request row: the submitter's avatar, name, group, submit time, page position
 * and a status label, with the background marking read or unread. convertPayloads handles payload
 * 0 by repainting only that background, so a change of read state needs no full rebind. The
 * constructor takes a Context and no data list.
 */
package com.qualezo.note.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualezo.note.bean.CommentBean;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

import top.renrero.note.R;

/**
 * 请求评论列表适配器
 */

public class CommentAdapter extends BaseQuickAdapter<CommentBean.DataBean, BaseViewHolder> {
    private final int colorAlreadyRead;
    private final int colorUnRead;
    /**
     * Context from the constructor, used for colours, resources and image loading in this adapter.
     */
    private final Context mContext;

    public CommentAdapter(Context context) {
        super(R.layout.item_comment);
        mContext = context;
        colorAlreadyRead = ContextCompat.getColor(mContext, R.color.color_f3f5f8);
        colorUnRead = ContextCompat.getColor(mContext, R.color.white);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, CommentBean.DataBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            // Payloads must be Integers, and 0 means the read flag changed. isRead 0 selects the
            // white unread colour, and any other value selects the read colour.
            if ((Integer) payload == 0) {
                if (item.getIsRead() == 0) {
                    helper.getView(R.id.cl_item_comment).setBackgroundColor(colorUnRead);
                } else {
                    helper.getView(R.id.cl_item_comment).setBackgroundColor(colorAlreadyRead);
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.DataBean item) {
        int type = item.getType();
        helper.addOnClickListener(R.id.cl_item_comment);
        // 头像
        ImageLoader.loadImage(mContext, item.getShrinkIcon(), (ImageView) helper.getView(R.id.iv_item_comment));
        // 姓名
        helper.setText(R.id.tv_item_comment_name, item.getUserName());
        // 团队
        helper.setText(R.id.tv_item_comment_team_name, item.getGroupName());
        // 时间
        helper.setText(R.id.tv_item_comment_time, item.getSubmitTime());
        // 页码
        helper.setText(R.id.tv_item_comment_page, item.getCurrentPage() + "/" + item.getTotalPage());
        // 状态
        helper.setGone(R.id.tv_item_comment_status, Arrays.asList(1, 2, 3).contains(type));
        // The label is shown only for types 1, 2 and 3. Text and colour are chosen as 1, 2 or
        // otherwise, so type 3 gets the third string and colour, and hidden types still receive
        // them.
        helper.setText(R.id.tv_item_comment_status, type == 1 ? R.string.comment_status_wait : type == 2 ? R.string.comment_status_already : R.string.comment_status_none);
        int color = mContext.getResources().getColor(type == 1 ? R.color.color_668cff : type == 2 ? R.color.color_8c8c8c : R.color.color_ffbc19);
        helper.setTextColor(R.id.tv_item_comment_status, color);
        // Compound drawables are mutated before tinting so the tint stays on this view's drawable
        // and does not spread to other views that share the same drawable.
        Drawable[] drawables = ((TextView) helper.getView(R.id.tv_item_comment_status)).getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.mutate().setTint(color);
            }
        }

        if (item.getIsRead() == 0) {
            helper.getView(R.id.cl_item_comment).setBackgroundColor(colorUnRead);
        } else {
            helper.getView(R.id.cl_item_comment).setBackgroundColor(colorAlreadyRead);
        }
    }
}
