/*
 * Shows a membership prompt, inflated through view binding in the customDialog style. It routes
 * the pay image tap and every dismissal to one listener. Both lambdas read mListener when they
 * fire, so the listener may be set after construction.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialog;

import top.renrero.note.R;
import top.renrero.note.databinding.DialogBuyVipBinding;

/**
 * Tells the user the feature needs a membership, with a button to buy one. The listener hears of
 * the buy tap and of every dismissal.
 */
public class BuyVipDialog extends AppCompatDialog {
    private OnMenuClickListener mListener;

    public BuyVipDialog(Context context) {
        super(context, R.style.customDialog);
        DialogBuyVipBinding binding = DialogBuyVipBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // The tap does not dismiss the dialog, so the caller decides whether it closes.
        binding.ivBuyVipDialogDopay.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSubmitClicked();
            }
        });
        // Runs on any dismissal, so onDismiss also follows onSubmitClicked if the caller closes
        // the dialog after a buy tap.
        setOnDismissListener(dialog -> {
            if (mListener != null) {
                mListener.onDismiss();
            }
        });
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        mListener = listener;
    }

    public interface OnMenuClickListener {
        void onSubmitClicked();

        void onDismiss();
    }
}
