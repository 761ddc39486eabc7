/*
 * Builds its view from a binding in the constructor, so the hint and the theme are fixed at
 * creation. The send button and the keyboard's send action both go through send(), which passes
 * the trimmed text to the listener. The dialog neither closes itself nor clears the field on send.
 * Its window fills the screen, sits at the bottom and opens together with the keyboard.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatDialog;

import top.renrero.note.databinding.DialogInputTextMsgBinding;

/**
 * Comment input at the bottom of the screen, with the soft keyboard up. The hint names what is
 * answered ("评论" or "回复：name"); send hands the text to the listener, a tap above closes it.
 */
public class InputTextMsgDialog extends AppCompatDialog {
    private final DialogInputTextMsgBinding mBinding;
    private OnTextSendListener mListener;

    public InputTextMsgDialog(Context context, int theme, String hint) {
        super(context, theme);
        mBinding = DialogInputTextMsgBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        mBinding.etInputMessage.setHint(hint);
        mBinding.tvConfirm.setOnClickListener(v -> send());
        mBinding.etInputMessage.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
        mBinding.clOutsideView.setOnClickListener(v -> dismiss());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
            // ALWAYS_VISIBLE opens the keyboard when the dialog shows, and ADJUST_RESIZE shrinks
            // the window so the input row stays above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void send() {
        if (mListener != null) {
            // Trimmed text can be empty and the listener still receives it; with no listener set,
            // nothing happens.
            mListener.onTextSend(mBinding.etInputMessage.getText().toString().trim());
        }
    }

    public void setOnTextSendListener(OnTextSendListener listener) {
        mListener = listener;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }
}
