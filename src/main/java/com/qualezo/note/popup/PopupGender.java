/*
 * Bottom sheet for picking a gender. The chosen button's localized label, not a code, goes to
 * SelectGenderListener, and the sheet closes.
 */
package com.qualezo.note.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import top.renrero.note.R;
import top.renrero.note.databinding.PopupGenderBinding;

public class PopupGender extends PopupWindow implements View.OnClickListener {

    private final Context mContext;
    private final PopupGenderBinding mBinding;
    private SelectGenderListener mListener;

    public PopupGender(Context context) {
        mContext = context;
        mBinding = PopupGenderBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popup_window_bottom_enter);
        setListener();
    }

    private void setListener() {
        mBinding.tvPopupGenderMan.setOnClickListener(this);
        mBinding.tvPopupGenderWoman.setOnClickListener(this);
        mBinding.tvPopupGenderCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener, taps do nothing and the sheet stays open.
        if (mListener == null) {
            return;
        }
        int i = v.getId();
        if (i == R.id.tv_popup_gender_man) {
            // The listener receives the text of R.string.man in the current locale, so any
            // comparison on the caller's side depends on the language.
            mListener.onClickGender(mContext.getString(R.string.man));
        } else if (i == R.id.tv_popup_gender_woman) {
            mListener.onClickGender(mContext.getString(R.string.woman));
        }
        // Reached after man, woman or cancel; cancel closes the sheet without a callback.
        dismiss();
    }

    public interface SelectGenderListener {

        void onClickGender(String gender);
    }

    public void setSelectGenderListener(SelectGenderListener l) {
        mListener = l;
    }
}
