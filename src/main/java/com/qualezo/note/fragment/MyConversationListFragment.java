/*
 * Extends the library's conversation list so the hosting message page can reload or redraw it and
 * is told of each updated list.
 */
package com.qualezo.note.fragment;

import java.util.List;

import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.conversationlist.model.BaseUiConversation;

/**
 * 消息页的会话列表。每次列表更新后把当前会话交给监听者，由消息页补全群组和联系人信息。
 */
public class MyConversationListFragment extends ConversationListFragment {

    public interface onUpdateListener {
        void onUpdate(List<BaseUiConversation> items);
    }

    private onUpdateListener mListener;

    /**
     * Stores the onUpdateListener; only one is kept, a later call replaces it, and passing null
     * stops the forwarding.
     */
    public void setOnClickListener(onUpdateListener listener) {
        mListener = listener;
    }

    /**
     * 重新拉取会话
     */
    public void onLoad() {
        loadConversations();
    }

    /**
     * 刷新当前列表的显示（标题、头像等信息已更新时）
     */
    public void onRefresh() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onConversationListUpdated(List<BaseUiConversation> list) {
        if (mListener != null) {
            mListener.onUpdate(list);
        }
    }
}
