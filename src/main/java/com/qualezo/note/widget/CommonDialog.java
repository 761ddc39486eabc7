/*
 * Inflates the confirm layout through view binding in the customDialog style. setData fills the
 * two text lines, and the OK and cancel taps go to one listener that is read at tap time.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialog;

import top.renrero.note.R;
import top.renrero.note.databinding.DialogComonBinding;

/**
 * Confirm dialog with a title, a second line and cancel / OK buttons. The buttons only tell the
 * listener; the caller dismisses the dialog.
 */
public class CommonDialog extends AppCompatDialog {
    /**
     * Kept so setData can reach the text views after construction.
     */
    private final DialogComonBinding mBinding;
    private OnMenuClickListener mListener;

    public CommonDialog(Context context) {
        super(context, R.style.customDialog);
        mBinding = DialogComonBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // Without a listener the taps do nothing, not even close the dialog.
        mBinding.tvOk.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSubmitClicked();
            }
        });
        mBinding.tvCancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCancelClicked();
            }
        });
    }

    public void setData(String title, String secTitle) {
        mBinding.tvCommonDialogTitle.setText(title);
        mBinding.tvCommonDialogSectitle.setText(secTitle);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        mListener = listener;
    }

    public interface OnMenuClickListener {
        void onSubmitClicked();

        void onCancelClicked();
    }
}
