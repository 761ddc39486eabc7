/*
 * Holds four Strings, extra, groupId, groupName and message, each null until set and stored
 * exactly as given. This class does not look inside extra, so any structure in it must be parsed
 * by the caller.
 */
package com.qualezo.note.bean;

public class MessageNTFBean {
    private String extra;
    private String groupId;
    private String groupName;
    private String message;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
