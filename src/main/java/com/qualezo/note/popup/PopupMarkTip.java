/*
 * A 240dp bottom sheet with publish, send, delete and cancel actions for a mark. When a listener
 * is set, every click closes the sheet first, then the switch calls the matching ClickListener
 * method. Cancel matches no case and just closes.
 */
package com.qualezo.note.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.qualezo.note.util.WindowUtil;

import top.renrero.note.R;
import top.renrero.note.databinding.PopupMarkTipBinding;

public class PopupMarkTip extends PopupWindow implements View.OnClickListener {

    private final Context mContext;
    private final PopupMarkTipBinding mBinding;
    private ClickListener mListener;

    public PopupMarkTip(Context context) {
        mContext = context;
        mBinding = PopupMarkTipBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(WindowUtil.dp2px(context, 240));
        setFocusable(true);
        setAnimationStyle(R.style.popup_window_bottom_enter);
        setListener();
    }

    private void setListener() {
        mBinding.tvPopupMarkTipPublish.setOnClickListener(this);
        mBinding.tvPopupMarkTipSend.setOnClickListener(this);
        mBinding.tvPopupMarkTipDelete.setOnClickListener(this);
        mBinding.tvPopupMarkTipCancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // When no listener is set, even cancel leaves the sheet open.
        if (mListener == null) {
            return;
        }
        // Dismiss runs before the callback for every button, so the listener acts after the sheet
        // has closed.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_popup_mark_tip_delete:
                mListener.onClickDelete();
                break;

            case R.id.tv_popup_mark_tip_publish:
                mListener.onClickPublish();
                break;
            case R.id.tv_popup_mark_tip_send:
                mListener.onClickSend();
                break;
        }
    }

    public interface ClickListener {

        void onClickDelete();
        void onClickPublish();
        void onClickSend();
    }

    public void setClickListener(ClickListener l) {
        mListener = l;
    }
}
