/*
 * Bottom menu popup, full width and 200dp tall, with to-top, delete and cancel entries. Each tap
 * goes through onClick, which forwards to-top and delete to the host's ClickListener and then
 * dismisses; cancel only dismisses.
 */
package com.qualezo.note.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.qualezo.note.util.WindowUtil;

import top.renrero.note.R;
import top.renrero.note.databinding.PopupTopBinding;

public class PopupTop extends PopupWindow implements View.OnClickListener {

    private final Context mContext;
    private final PopupTopBinding mBinding;
    private ClickListener mListener;

    public PopupTop(Context context) {
        mContext = context;
        mBinding = PopupTopBinding.inflate(LayoutInflater.from(context));
        this.setContentView(mBinding.getRoot());
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowUtil.dp2px(mContext, 200));
        this.setFocusable(true);
        setAnimationStyle(R.style.popup_window_bottom_enter);
        setListener();
    }

    private void setListener() {
        mBinding.tvPopupTopToTop.setOnClickListener(this);
        mBinding.tvPopupTopDelete.setOnClickListener(this);
        mBinding.tvPopupTopCancel.setOnClickListener(this);
    }

    /**
     * Only relabels the to-top entry; its click still goes to onClickTop.
     */
    public void setTip1(String tip) {
        mBinding.tvPopupTopToTop.setText(tip);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, taps on every entry, cancel included, return here and leave the
        // popup open.
        if (mListener == null) return;
        switch (view.getId()) {
            case R.id.tv_popup_top_delete:
                mListener.onClickDelete();
                break;
            case R.id.tv_popup_top_to_top:
                mListener.onClickTop();
                break;
        }
        // Cancel also reaches this line, because its id has no case above.
        dismiss();
    }

    public void setClickListener(ClickListener listener) {
        mListener = listener;
    }

    public interface ClickListener {
        void onClickTop();

        void onClickDelete();
    }
}
