/*
 * Provides a workspace title bar with a back button and a checkable operate control, both reported
 * to one optional OnOperate listener. A tap on operate sets the control's checked state to its
 * opposite and then reads it back for the callback. This way the listener receives the state that
 * is now shown.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import top.renrero.note.databinding.LayoutTitleWorkspaceBinding;

public class LayoutTitleWorkspace extends ConstraintLayout {

    private final LayoutTitleWorkspaceBinding mBinding;
    private OnOperate listener;

    public LayoutTitleWorkspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutTitleWorkspaceBinding.inflate(LayoutInflater.from(context), this, true);
        setListener();
    }

    public void setOperate(OnOperate listener) {
        this.listener = listener;
    }

    private void setListener() {
        mBinding.operate.setOnClickListener(v -> {
            // The flip happens before the callback. For example, an unchecked control becomes
            // checked and clickOperate(true) is called.
            mBinding.operate.setChecked(!mBinding.operate.isChecked());
            if (listener != null) {
                listener.clickOperate(mBinding.operate.isChecked());
            }
        });

        // Back taps only notify the listener; nothing in the view changes.
        mBinding.ivLayoutTitleWithIconBack.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickBack();
            }
        });
    }

    public interface OnOperate {
        void clickOperate(boolean checked);

        void clickBack();
    }
}
