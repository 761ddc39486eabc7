/*
 * Holds a conversation type and a target id as plain strings with no checks, so either may be null
 * until its setter is called.
 */
package com.qualezo.note.bean;

public class ChatUserInfoBean {
    private String conversationType;
    private String targetId;

    public String getConversationType() {
        return conversationType;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
