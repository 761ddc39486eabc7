/*
 * Shows a bottom sheet with four comment status filters. A tap dismisses the sheet, and if a
 * callback is set it passes the choice's index from 0 to 3 and its label text.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;

import top.renrero.note.R;
import top.renrero.note.databinding.PopupCommentStatusBinding;

/**
 * Description: 评论状态筛选框
 */
public class CommentStatusPop extends BottomPopupView implements View.OnClickListener {
    private PopupCommentStatusBinding mBinding;
    private OnSelectCallback callback;

    public CommentStatusPop(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopupCommentStatusBinding.bind(getPopupImplView());
        // All four options share this popup's onClick and are told apart by view id.
        mBinding.commentStatusAll.setOnClickListener(this);
        mBinding.commentStatusWait.setOnClickListener(this);
        mBinding.commentStatusAlready.setOnClickListener(this);
        mBinding.commentStatusNone.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_comment_status;
    }

    /**
     * Returns this, so the callback can be attached while building the popup.
     */
    public CommentStatusPop setOnSelectListener(OnSelectCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes first, so any tap closes the sheet whether or not a callback is set.
        dismiss();
        if (null == callback) return;
        // Each view id maps to a fixed index that follows the option order: all 0, wait 1, already
        // 2, none 3.
        switch (view.getId()) {
            case R.id.comment_status_all:
                // The label is read from the tapped view's current text, not from a constant.
                callback.onSelect(0, mBinding.commentStatusAll.getText().toString());
                break;
            case R.id.comment_status_wait:
                callback.onSelect(1, mBinding.commentStatusWait.getText().toString());
                break;
            case R.id.comment_status_already:
                callback.onSelect(2, mBinding.commentStatusAlready.getText().toString());
                break;
            case R.id.comment_status_none:
                callback.onSelect(3, mBinding.commentStatusNone.getText().toString());
                break;
        }
    }

    public interface OnSelectCallback {
        /**
         * @param index 评论状态 0-全部，1-待评论，2-已评论，3--无需评论
         * @param title 名字
         */
        void onSelect(int index, String title);
    }
}
