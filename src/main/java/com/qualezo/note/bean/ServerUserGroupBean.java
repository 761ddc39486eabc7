/*
 * Wraps one UserGroupBean under data, as a reply holding a single team record.
 */
package com.qualezo.note.bean;

public class ServerUserGroupBean {
    private UserGroupBean data;

    public UserGroupBean getData() {
        return data;
    }

    public void setData(UserGroupBean data) {
        this.data = data;
    }
}
