/*
 * Bottom sheet with edit-name, delete and cancel actions for a page. Each button routes through
 * onClick, which dismisses first and then calls the matching ClickListener method; cancel only
 * dismisses.
 */
package com.qualezo.note.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import top.renrero.note.R;
import top.renrero.note.databinding.PopupPersonalPageBinding;

public class PersonalPagePop extends PopupWindow implements View.OnClickListener {

    private final Context mContext;
    private final PopupPersonalPageBinding mBinding;
    private ClickListener mListener;

    public PersonalPagePop(Context context) {
        mContext = context;
        mBinding = PopupPersonalPageBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popup_window_bottom_enter);
        setListener();
    }

    private void setListener() {
        mBinding.tvPopupPageEditName.setOnClickListener(this);
        mBinding.tvPopupPageDelete.setOnClickListener(this);
        mBinding.tvPopupPageCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener no button responds, not even cancel.
        if (mListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_popup_page_delete:
                // Dismissing before the callback means a listener that opens another window does
                // so after this sheet has closed.
                dismiss();
                mListener.onClickDelete();
                break;
            case R.id.tv_popup_page_cancel:
                dismiss();
                break;
            // Follows the same dismiss-then-notify order as delete.
            case R.id.tv_popup_page_edit_name:
                dismiss();
                mListener.onClickEditName();
                break;
        }
    }

    public interface ClickListener {

        void onClickDelete();
        void onClickEditName();
    }

    public void setClickListener(ClickListener l) {
        mListener = l;
    }
}
