/*
 * Stand-in for RongCloud imkit's MessageViewModel: the messages of the conversation on screen,
 * read from the in-process store and reloaded whenever it or the user info cache changes. While
 * the conversation is shown, its unread messages are marked read.
 */
package io.rong.imkit.conversation.messgelist.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.IMCenter;
import io.rong.imkit.event.uievent.PageEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class MessageViewModel extends ViewModel {
    private final List<UiMessage> mUiMessages = new ArrayList<>();
    private final MutableLiveData<List<UiMessage>> mUiMessageLiveData = new MutableLiveData<>();
    private final MutableLiveData<PageEvent> mPageEventLiveData = new MutableLiveData<>();
    private final MutableLiveData<UiMessage> mRefreshSingleLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mEditStatus = new MutableLiveData<>(false);
    private Conversation.ConversationType mCurConversationType;
    private String mCurTargetId;
    private boolean mForeground;
    private final Runnable mObserver = this::reload;

    /** Binds the model to a conversation and loads it; later calls for the same conversation do nothing. */
    public void bindConversation(Conversation.ConversationType type, String targetId) {
        if (type == mCurConversationType && targetId != null && targetId.equals(mCurTargetId)) {
            return;
        }
        mCurConversationType = type;
        mCurTargetId = targetId;
        RongIMClient.getInstance().addStoreObserver(mObserver);
        RongUserInfoManager.getInstance().addObserver(mObserver);
        reload();
    }

    public String getCurTargetId() {
        return mCurTargetId;
    }

    public Conversation.ConversationType getCurConversationType() {
        return mCurConversationType;
    }

    public List<UiMessage> getUiMessages() {
        return mUiMessages;
    }

    public LiveData<List<UiMessage>> getUiMessageLiveData() {
        return mUiMessageLiveData;
    }

    public LiveData<PageEvent> getPageEventLiveData() {
        return mPageEventLiveData;
    }

    public LiveData<UiMessage> getRefreshSingleLiveData() {
        return mRefreshSingleLiveData;
    }

    public LiveData<Boolean> getEditStatusLiveData() {
        return mEditStatus;
    }

    /** Called by the screen: messages arriving while it is in front are read. */
    public void setForeground(boolean foreground) {
        mForeground = foreground;
        if (foreground) {
            clearUnread();
        }
    }

    private void clearUnread() {
        Conversation conversation = RongIMClient.getInstance().getConversation(mCurConversationType, mCurTargetId);
        if (conversation != null && conversation.getUnreadMessageCount() > 0) {
            IMCenter.getInstance().clearMessagesUnreadStatus(mCurConversationType, mCurTargetId, null);
        }
    }

    /** Rebuilds the rows from the store, keeping the nicknames already set on them. */
    private void reload() {
        if (mCurTargetId == null) {
            return;
        }
        Map<Integer, String> nicknames = new HashMap<>();
        for (UiMessage ui : mUiMessages) {
            if (ui.getNickname() != null) {
                nicknames.put(ui.getMessageId(), ui.getNickname());
            }
        }
        mUiMessages.clear();
        // On each reload this stub reads every local message of the conversation. The kit's model
        // loads history a page at a time and fetches older pages as the user scrolls up.
        for (Message message : RongIMClient.getInstance().getLocalMessages(mCurConversationType, mCurTargetId)) {
            UiMessage ui = new UiMessage(message);
            ui.setNickname(nicknames.get(message.getMessageId()));
            mUiMessages.add(ui);
        }
        mUiMessageLiveData.setValue(mUiMessages);
        if (mForeground) {
            clearUnread();
        }
    }

    public void refreshSingleMessage(UiMessage uiMessage) {
        mRefreshSingleLiveData.setValue(uiMessage);
    }

    public void executePageEvent(PageEvent event) {
        mPageEventLiveData.setValue(event);
    }

    /** The position of the message sent at that time, or -1. */
    public int findPositionBySendTime(long sentTime) {
        for (int i = 0; i < mUiMessages.size(); i++) {
            if (mUiMessages.get(i).getSentTime() == sentTime) {
                return i;
            }
        }
        return -1;
    }

    public void enterEditMode() {
        mEditStatus.setValue(true);
    }

    public void quitEditMode() {
        for (UiMessage ui : mUiMessages) {
            ui.setSelected(false);
        }
        mEditStatus.setValue(false);
    }

    public boolean isEditStatus() {
        return Boolean.TRUE.equals(mEditStatus.getValue());
    }

    @Override
    protected void onCleared() {
        RongIMClient.getInstance().removeStoreObserver(mObserver);
        RongUserInfoManager.getInstance().removeObserver(mObserver);
    }
}
