/*
 * Stand-in for RongCloud imkit's RongMentionManager: "@" mentions in an input field. The field
 * given last to createInstance is the active one: typing "@" there (when the conversation config
 * enables mentions) calls the app's listener, and mentionMember writes the picked member's name
 * after that "@".
 */
package io.rong.imkit.feature.mention;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();

    private IMentionedInputListener mListener;
    private EditText mEditText;
    private Conversation.ConversationType mType;
    private String mTargetId;
    private final List<String> mMentionedUserIds = new ArrayList<>();

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void createInstance(Conversation.ConversationType type, String targetId, EditText editText) {
        mType = type;
        mTargetId = targetId;
        mEditText = editText;
        mMentionedUserIds.clear();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && mEditText == editText && mListener != null
                        && RongConfigCenter.conversationConfig().rc_enable_mentioned_message) {
                    mListener.onMentionedInput(mType, mTargetId);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setMentionedInputListener(IMentionedInputListener listener) {
        mListener = listener;
    }

    /** Writes "name " at the cursor of the active field (after the "@" typed there). */
    public void mentionMember(UserInfo userInfo) {
        if (mEditText == null || userInfo == null) {
            return;
        }
        String name = userInfo.getName() == null ? userInfo.getUserId() : userInfo.getName();
        int cursor = Math.max(mEditText.getSelectionStart(), 0);
        Editable text = mEditText.getText();
        boolean afterAt = cursor > 0 && text.charAt(cursor - 1) == '@';
        text.insert(cursor, (afterAt ? "" : "@") + name + " ");
        mMentionedUserIds.add(userInfo.getUserId());
    }

    public List<String> getMentionedUserIds() {
        return mMentionedUserIds;
    }
}
