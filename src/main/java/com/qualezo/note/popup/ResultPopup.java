/*
 * Full-screen focusable popup that shows one tip text and closes itself about one second after it
 * is built.
 */
package com.qualezo.note.popup;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import top.renrero.note.databinding.PopupResultBinding;

public class ResultPopup extends PopupWindow {

    private final PopupResultBinding mBinding;

    public ResultPopup(Context context, String tip) {
        mBinding = PopupResultBinding.inflate(LayoutInflater.from(context));
        this.setContentView(mBinding.getRoot());
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        mBinding.tvPopupResultTip.setText(tip);

        // The timer starts at construction, not when the popup is shown, and it runs on the
        // constructing thread's looper.
        new Handler().postDelayed(() -> dismiss(), 1000);
    }
}
