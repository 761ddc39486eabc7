/* Stand-in for RongCloud imkit's InputPanel: the text row of the input area, inflated from the kit's rc_extension_input_panel layout. */
package io.rong.imkit.conversation.extension;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import io.rong.imkit.R;

public class InputPanel {
    private final View mRootView;
    private final EditText mEditText;
    private final View mSendButton;
    private final View mAddButton;

    InputPanel(ViewGroup parent, RongExtension extension) {
        mRootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_extension_input_panel, parent, false);
        parent.addView(mRootView);
        mEditText = mRootView.findViewById(R.id.edit_btn);
        mSendButton = mRootView.findViewById(R.id.input_panel_send_btn);
        mAddButton = mRootView.findViewById(R.id.input_panel_add_btn);
        if (mSendButton != null) {
            mSendButton.setVisibility(View.GONE);
            mSendButton.setOnClickListener(v -> {
                String text = mEditText == null ? null : mEditText.getText().toString();
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim())) {
                    extension.sendText(text);
                    mEditText.setText("");
                }
            });
        }
        if (mAddButton != null) {
            mAddButton.setOnClickListener(v -> extension.togglePluginBoard());
        }
        if (mEditText != null) {
            // The send button replaces the add button while there is text.
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    boolean hasText = s.length() > 0;
                    if (mSendButton != null) {
                        mSendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
                    }
                    if (mAddButton != null) {
                        mAddButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
                    }
                }
            });
        }
    }

    public View getRootView() {
        return mRootView;
    }

    public EditText getEditText() {
        return mEditText;
    }
}
