/*
 * Inflates the message pop-up menu with scan, team, contact and self-help error book entries, and
 * sends each entry tap to one ClickListener. All groups start visible; in box mode, as WindowUtil
 * reports it, the scan group and the error book entry are hidden.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualezo.note.util.WindowUtil;

import top.renrero.note.databinding.LayoutMenuMessageBinding;

public class LayoutMenuMessage extends ConstraintLayout {
    private final Context mContext;
    private final LayoutMenuMessageBinding mBinding;
    private final boolean show = false;

    public LayoutMenuMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.mBinding = LayoutMenuMessageBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.groupScan.setVisibility(VISIBLE);
        mBinding.groupTeam.setVisibility(VISIBLE);
        mBinding.groupContact.setVisibility(VISIBLE);
        if (WindowUtil.boxMode()) {
            mBinding.groupScan.setVisibility(GONE);
            mBinding.assistErrorBook.setVisibility(GONE);
        }

        setListener();
    }

    private void setListener() {
        // Each handler reads mListener when the tap happens, so a listener set after construction
        // still gets taps. Taps made before that are dropped.
        mBinding.tvMenuMessageScan.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickScan();
            }
        });

        mBinding.assistErrorBook.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickSelfHelpErrorBook();
            }
        });

        mBinding.tvMenuMessageCreateTeam.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickCreateTeam();
            }
        });

        mBinding.tvMenuMessageAddContact.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickAddContact();
            }
        });
    }

    /**
     * Stays null until setClickListener is called.
     */
    private ClickListener mListener;

    public void setClickListener(ClickListener listener) {
        this.mListener = listener;
    }

    public interface ClickListener {

        void onClickSelfHelpErrorBook();

        void onClickScan();

        void onClickCreateTeam();

        void onClickAddContact();
    }

}
