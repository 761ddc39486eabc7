/*
 * Header for the recent-contacts list. It inflates its layout into itself and forwards taps on its
 * select-team and select-contact items to the LastContactActivity that created it.
 */
package com.qualezo.note.widget;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualezo.note.activity.LastContactActivity;

import top.renrero.note.databinding.LayoutHeadLastContactBinding;

/**
 * 最近联系人列表头
 */
public class LayoutHeadLastContact extends ConstraintLayout {

    private final LayoutHeadLastContactBinding mBinding;
    private final LastContactActivity mActivity;

    public LayoutHeadLastContact(LastContactActivity context) {
        super(context);

        mBinding = LayoutHeadLastContactBinding.inflate(LayoutInflater.from(context), this, true);
        // Assigned before setListener runs, so the handlers read the activity given to the
        // constructor.
        this.mActivity = context;

        setListener();
    }

    private void setListener() {
        mBinding.itemHeadLastContactSelectTeam.setOnClickListener(v -> {
            if (mActivity != null) {
                mActivity.onClickSelectTeam();
            }
        });
        mBinding.itemHeadLastContactSelectContact.setOnClickListener(v -> {
            if (mActivity != null) {
                mActivity.onClickSelectContact();
            }
        });
    }
}
