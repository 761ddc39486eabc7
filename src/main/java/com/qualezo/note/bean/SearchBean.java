/*
 * Holds one search hit: the matched content text, the id of its target, and the name and icon of
 * the user it belongs to. All four fields are plain strings that start as null.
 */
package com.qualezo.note.bean;

public class SearchBean {
    private String content;
    private String targetId;
    private String userIcon;
    private String userName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
