/*
 * Carries an int code with an optional io.rong.imlib Conversation.ConversationType, a friendId and
 * a pageId. The one-argument constructor sets only code, so the other three stay null until their
 * setters run, and the no-argument constructor leaves code at 0.
 */
package com.qualezo.note.bean;

import io.rong.imlib.model.Conversation;

public class EventBean {
    private int code;
    private Conversation.ConversationType conversationType;
    private String friendId;
    private String pageId;

    public EventBean() {
    }

    public EventBean(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }
}
