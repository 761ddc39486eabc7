/* Stand-in for XPopup's InputConfirmPopupView: a confirm popup with a text field; confirm hands the
   typed text to its listener. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    CharSequence hint;
    OnInputConfirmListener inputConfirmListener;
    private EditText editText;

    public InputConfirmPopupView(Context context) {
        super(context);
    }

    public InputConfirmPopupView setHint(CharSequence hint) {
        this.hint = hint;
        return this;
    }

    public InputConfirmPopupView setInputConfirmListener(OnInputConfirmListener listener) {
        this.inputConfirmListener = listener;
        return this;
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    protected void addMiddle(LinearLayout body) {
        editText = new EditText(getContext());
        editText.setSingleLine(true);
        body.addView(editText);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        editText.setHint(hint);
    }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) inputConfirmListener.onConfirm(editText.getText().toString());
    }
}
