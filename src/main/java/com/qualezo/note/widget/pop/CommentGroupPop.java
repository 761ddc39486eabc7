/*
 * Shows a bottom sheet with two comment group choices. A tap dismisses the sheet, and if a
 * callback is set it receives the choice's index and its label text.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;

import top.renrero.note.R;
import top.renrero.note.databinding.PopupCommentGroupBinding;

/**
 * Description: 评论分组筛选框
 */
public class CommentGroupPop extends BottomPopupView implements View.OnClickListener {
    private PopupCommentGroupBinding mBinding;
    private OnSelectCallback callback;

    public CommentGroupPop(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopupCommentGroupBinding.bind(getPopupImplView());
        // Both options share this popup's onClick and are told apart by view id.
        mBinding.commentGroupManager.setOnClickListener(this);
        mBinding.commentGroupMember.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_comment_group;
    }

    public CommentGroupPop setOnSelectListener(OnSelectCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes before the callback check, so a tap closes the sheet even when no
        // callback is set.
        dismiss();
        if (null == callback) return;
        // The label passed on is read from the view at click time, so it follows whatever text the
        // layout shows.
        switch (view.getId()) {
            case R.id.comment_group_manager:
                callback.onSelect(0, mBinding.commentGroupManager.getText().toString());
                break;
            case R.id.comment_group_member:
                callback.onSelect(1, mBinding.commentGroupMember.getText().toString());
                break;
        }
    }

    public interface OnSelectCallback {
        /**
         * @param index 评论分组 0--群管理员，1--群成员
         * @param title 名字
         */
        void onSelect(int index, String title);
    }
}
