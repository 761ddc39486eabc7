/*
 * Full-screen, non-focusable confirmation overlay with a tip text and sure and cancel buttons.
 * Sure calls the ClickListener, if one is set, and then dismisses; cancel only dismisses.
 * setTipColor lets the caller highlight part of the tip.
 */
package com.qualezo.note.popup;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import top.renrero.note.R;
import top.renrero.note.databinding.PopupJoinTeamBinding;

public class JoinTeamPopup extends PopupWindow {


    private final Context mContext;
    private final PopupJoinTeamBinding mBinding;
    private ClickListener mListener;


    public JoinTeamPopup(Context context) {
        mContext = context;
        mBinding = PopupJoinTeamBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable, so this overlay does not take input focus, unlike the bottom sheets.
        setFocusable(false);
        setListener();
    }

    private void setListener() {
        mBinding.tvPopupJoinTeamSure.setOnClickListener(v -> {
            if(mListener != null) {
                mListener.onClickSure();
            }
            dismiss();
        });
        mBinding.tvPopupJoinTeamCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Colors the characters from start up to, but not including, to with color_668cff and shows
     * the result as the tip. For example, "Join Team A" with start 5 and to 11 colors "Team A".
     * Both bounds must lie within text, or setSpan throws. The inclusive-inclusive flag makes text
     * inserted at either edge take the color too.
     */
    public void setTipColor(String text,int start, int to) {
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_668cff));

        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        spannable.setSpan(colorSpan2, start, to, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mBinding.tvPopupJoinTeamTip.setText(spannable);
    }

    /**
     * Passes the listener unchanged to PopupWindow.
     */
    @Override
    public void setOnDismissListener(@Nullable OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    public interface ClickListener {
        void onClickSure();
    }

    public void setClickListener(ClickListener l) {
        mListener = l;
    }
}
