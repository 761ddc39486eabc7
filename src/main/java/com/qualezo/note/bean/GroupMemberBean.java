/*
 * Wraps a list of member entries, each with friendIcon, friendId, groupName and name strings. It
 * shares friendIcon, friendId and name with GroupInfoBean.TeamUserBean, but this DataBean is
 * neither Serializable nor Parcelable and also carries groupName. data is null until setData is
 * called.
 */
package com.qualezo.note.bean;

import java.util.List;

public class GroupMemberBean {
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
        private String groupName;
        private String name;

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

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
