/*
 * A 170dp bottom sheet offering logout or cancel. The logout button calls the ClickListener's
 * onClickLogout, and both buttons then dismiss.
 */
package com.qualezo.note.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.qualezo.note.util.WindowUtil;

import top.renrero.note.R;
import top.renrero.note.databinding.PopupLogoutBinding;

/**
 * Registers itself as the click listener for both buttons, so all clicks route through onClick.
 */
public class LogoutPopup extends PopupWindow implements View.OnClickListener {

    private final Context mContext;
    private final PopupLogoutBinding mBinding;
    private ClickListener mListener;

    public LogoutPopup(Context context) {
        mContext = context;
        mBinding = PopupLogoutBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(WindowUtil.dp2px(context, 170));
        setFocusable(true);
        setAnimationStyle(R.style.popup_window_bottom_enter);
        setListener();
    }

    private void setListener() {
        mBinding.tvPopupLogout.setOnClickListener(this);
        mBinding.tvPopupLogoutCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are ignored and the sheet stays open, so the listener has
        // to be set before the sheet is shown.
        if (mListener == null) {
            return;
        }
        int i = v.getId();
        // The callback runs before dismiss, so the listener is called while the sheet is still
        // showing.
        if (i == R.id.tv_popup_logout) {
            mListener.onClickLogout();
        }
        dismiss();
    }

    public interface ClickListener {

        void onClickLogout();
    }

    public void setClickListener(ClickListener l) {
        mListener = l;
    }
}
