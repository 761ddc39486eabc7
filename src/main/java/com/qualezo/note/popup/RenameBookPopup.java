/*
 * Notebook action menu, full width and 297dp tall, with rename, archive, share and delete entries.
 * The constructor's archive flag is true only for the exact string "1". It sets the archive
 * entry's label and blocks delete for archived books. The share entry and its divider are shown
 * only when UserManager returns a non-empty current group id, checked once at construction. Taps
 * go through onClick, which dismisses first and then forwards to the listener.
 */
package com.qualezo.note.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.qualezo.note.data.UserManager;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;

import top.renrero.note.R;
import top.renrero.note.databinding.PopupRenameBookBinding;

public class RenameBookPopup extends PopupWindow implements View.OnClickListener {

    private final Context mContext;
    private final PopupRenameBookBinding mBinding;
    private final boolean archive;
    private ClickListener mListener;

    /**
     * archive must be non-null; any value other than "1", such as "0" or "", counts as not
     * archived.
     */
    public RenameBookPopup(Context context, String archive) {
        mContext = context;
        mBinding = PopupRenameBookBinding.inflate(LayoutInflater.from(context));
        this.setContentView(mBinding.getRoot());
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowUtil.dp2px(mContext, 297));
        this.setFocusable(true);
        setAnimationStyle(R.style.popup_window_bottom_enter);
        setListener();

        this.archive = archive.equals("1");
        mBinding.tvPopupRenameBookBack.setText(this.archive ? "已归档" : "归档");
    }

    private void setListener() {
        mBinding.tvPopupRenameBookRename.setOnClickListener(this);
        mBinding.tvPopupRenameBookBack.setOnClickListener(this);
        mBinding.tvPopupRenameBookDelete.setOnClickListener(this);
        mBinding.tvPopupRenameBookCancel.setOnClickListener(this);
        mBinding.tvPopupRenameBookShare.setOnClickListener(this);

        // Share visibility is fixed here at construction; a later change of group does not update
        // a popup that is already built.
        if (TextUtils.isEmpty(UserManager.getCurrentGroupId())) {
            mBinding.tvPopupRenameBookShare.setVisibility(View.GONE);
            mBinding.viewPopupRenameBookDivider.setVisibility(View.GONE);
        } else {
            mBinding.tvPopupRenameBookShare.setVisibility(View.VISIBLE);
            mBinding.viewPopupRenameBookDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (mListener == null) return;
        // Dismissal happens before dispatch, so the popup is already closed when a callback runs,
        // even when delete is refused below.
        dismiss();
        // Cancel has no case, so tapping it only closes the popup.
        switch (view.getId()) {
            case R.id.tv_popup_rename_book_rename:
                mListener.onClickRename();
                break;
            case R.id.tv_popup_rename_book_back:
                mListener.onClickBack();
                break;
            case R.id.tv_popup_rename_book_share:
                mListener.onClickShareNoteBook();
                break;
            case R.id.tv_popup_rename_book_delete:
                // Archived books cannot be deleted: a toast is shown and the listener is not
                // called.
                if (archive) {
                    ToastUtil.showToast("已归档");
                    return;
                }
                mListener.onClickDelete();
                break;
        }
    }


    public void setClickListener(ClickListener listener) {
        mListener = listener;
    }

    public interface ClickListener {
        void onClickRename();

        void onClickBack(); // 归档

        void onClickShareNoteBook();  // 分享笔记本

        void onClickDelete();
    }
}
