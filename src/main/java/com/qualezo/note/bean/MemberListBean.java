/*
 * Holds a list of DataBean entries, each with three Strings and an int post. getData returns the
 * same list reference that setData stored, so edits through it change the bean, and it is null
 * until set.
 */
package com.qualezo.note.bean;

import java.util.List;

public class MemberListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String friendIcon;
        private String friendId;
        private String name;
        /**
         * Defaults to 0 when never set; because it is primitive it cannot signal absence.
         */
        private int post;

        public String getFriendIcon() {
            return friendIcon;
        }

        public void setFriendIcon(String friendIcon) {
            this.friendIcon = friendIcon;
        }

        public String getFriendId() {
            return friendId;
        }

        public void setFriendId(String friendId) {
            this.friendId = friendId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPost() {
            return post;
        }

        public void setPost(int post) {
            this.post = post;
        }
    }
}
