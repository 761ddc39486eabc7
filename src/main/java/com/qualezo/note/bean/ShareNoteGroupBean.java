/*
 * Lists the people a note can be shared with, each with a name, a userId and a shared flag.
 * Calling setShared on an entry only changes this object, because the setters do nothing but
 * assign. data stays null, not empty, when no list was set.
 */
package com.qualezo.note.bean;

import java.util.List;

public class ShareNoteGroupBean {
    private List<GroupUserBean> data;

    public List<GroupUserBean> getData() {
        return data;
    }

    public void setData(List<GroupUserBean> data) {
        this.data = data;
    }

    public static class GroupUserBean {
        private String name;
        private String userId;
        private boolean shared;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public boolean isShared() {
            return shared;
        }

        public void setShared(boolean shared) {
            this.shared = shared;
        }
    }
}
