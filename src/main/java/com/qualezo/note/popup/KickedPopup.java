/*
 * Full-screen, non-focusable notice with a single sure button. Tapping it calls the
 * ClickListener's onClickSure when one is set and then dismisses.
 */
package com.qualezo.note.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import top.renrero.note.databinding.PopupKickedBinding;

public class KickedPopup extends PopupWindow {


    private final Context mContext;
    private final PopupKickedBinding mBinding;
    /**
     * Set through setClickListener; may stay null.
     */
    private ClickListener mListener;


    public KickedPopup(Context context) {
        mContext = context;
        mBinding = PopupKickedBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);
        setListener();
    }

    private void setListener() {
        // The dismiss runs whether or not a listener is set, so the notice can always be closed.
        mBinding.tvPopupKickedSure.setOnClickListener(v -> {
            if(mListener != null) {
                mListener.onClickSure();
            }
            dismiss();
        });
    }

    public interface ClickListener {
        void onClickSure();
    }

    public void setClickListener(ClickListener l) {
        mListener = l;
    }
}
