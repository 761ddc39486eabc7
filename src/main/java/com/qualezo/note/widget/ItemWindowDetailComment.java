/*
 * setData rewrites every bound view from one comment bean on each call: indent, name, text, time,
 * avatar and click handler. A row reused for another comment therefore keeps nothing of the
 * previous one. The click handler passes the bean to the hosting WindowDetailActivity and does
 * nothing in any other context.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.qualezo.note.activity.WindowDetailActivity;
import com.qualezo.note.bean.WindowDetailCommentBean;
import com.qualezo.note.util.ImageLoader;

import top.renrero.note.R;
import top.renrero.note.databinding.ItemWindowCommentBinding;

/**
 * One text comment under a window record: avatar, name, text and time. A reply (parent id other
 * than "0") is indented under the comment it answers and names who it replies to. Tapping a
 * comment on the record's screen starts a reply to it.
 */
public class ItemWindowDetailComment extends FrameLayout {
    private final ItemWindowCommentBinding mBinding;

    public ItemWindowDetailComment(Context context) {
        this(context, null);
    }

    public ItemWindowDetailComment(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ItemWindowCommentBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(WindowDetailCommentBean.DataBean data) {
        // "0" marks a top-level comment; a null parent id is not equal to "0", so such a comment
        // is treated as a reply.
        boolean isReply = !TextUtils.equals(data.getParentId(), "0");
        mBinding.placeholderView.setVisibility(isReply ? View.VISIBLE : View.GONE);
        mBinding.name.setText(data.getCommentName());
        String content = data.getContent();
        // A reply whose reply name is empty shows only its text, with no prefix.
        if (isReply && !TextUtils.isEmpty(data.getReplyName())) {
            content = "回复 " + data.getReplyName() + "：" + content;
        }
        mBinding.content.setText(content);
        mBinding.description.setText(data.getCommitTime());
        // An empty or null icon falls back to the default portrait, so a recycled row never keeps
        // the previous comment's avatar.
        if (TextUtils.isEmpty(data.getCommentIcon())) {
            ImageLoader.loadImage(getContext(), R.drawable.bg_default_portrait, mBinding.avatar);
        } else {
            ImageLoader.loadImage(getContext(), data.getCommentIcon(), mBinding.avatar);
        }
        // Replaces any earlier click listener, so a tap always refers to the bean of the latest
        // setData call.
        mBinding.cl.setOnClickListener(v -> {
            // Only a context that is itself the activity passes this check; a wrapping context
            // fails it, and the tap then does nothing.
            if (getContext() instanceof WindowDetailActivity) {
                ((WindowDetailActivity) getContext()).clickReply(data);
            }
        });
    }
}
