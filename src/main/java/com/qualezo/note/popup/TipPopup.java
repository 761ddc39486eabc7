/*
 * Full-screen confirmation popup with a main tip, an optional second tip, and cancel and confirm
 * buttons. The host sets texts and colors through the setters and gets the choice through
 * ClickListener. Either button notifies the listener, if one is set, and then dismisses.
 */
package com.qualezo.note.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import top.renrero.note.databinding.PopupTipBinding;

public class TipPopup extends PopupWindow {

    private final PopupTipBinding mBinding;
    private ClickListener mListener;

    public TipPopup(Context context) {
        mBinding = PopupTipBinding.inflate(LayoutInflater.from(context));
        this.setContentView(mBinding.getRoot());
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable, unlike the menu popups, so key events such as back are not delivered to
        // this window.
        this.setFocusable(false);
        setListener();
    }

    private void setListener() {
        mBinding.tvPopupTipSure.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onClickSure();
            dismiss();
        });
        mBinding.tvPopupTipCancel.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onClickCancel();
            dismiss();
        });
    }

    public void setTip(String tip1, String tip2) {
        mBinding.tvPopupTipTip1.setText(tip1);
        // A null or empty second tip hides that line instead of leaving a blank gap.
        if (tip2 == null || tip2.length() <= 0) {
            mBinding.tvPopupTipTip2.setVisibility(View.GONE);
        } else {
            mBinding.tvPopupTipTip2.setVisibility(View.VISIBLE);
            mBinding.tvPopupTipTip2.setText(tip2);
        }
    }

    /**
     * button1 labels cancel and button2 labels confirm; a null or empty value keeps the current
     * label.
     */
    public void setButton(String button1, String button2) {
        if (button1 != null && button1.length() > 0) {
            mBinding.tvPopupTipCancel.setText(button1);
        }
        if (button2 != null && button2.length() > 0) {
            mBinding.tvPopupTipSure.setText(button2);
        }
    }

    /**
     * Both values go to setTextColor, so they are color values, not resource ids. 0 keeps the
     * current color, so a fully transparent color cannot be set here.
     */
    public void setButtonColor(int button1Id, int button2Id) {
        if (button1Id != 0)
            mBinding.tvPopupTipCancel.setTextColor(button1Id);
        if (button2Id != 0)
            mBinding.tvPopupTipSure.setTextColor(button2Id);
    }

    public void setClickListener(ClickListener listener) {
        mListener = listener;
    }

    public interface ClickListener {
        void onClickSure();

        void onClickCancel();
    }
}
