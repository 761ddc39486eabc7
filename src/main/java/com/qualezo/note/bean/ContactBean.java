/*
 * Wraps a list of contact entries in data. Each DataBean carries a friend's id, names, icon and
 * sortLetters, plus a groupId and a nested list of UserBean entries, which hold only an icon and a
 * user name. All values pass through setters and getters unchanged, and data is null until setData
 * is called.
 */
package com.qualezo.note.bean;

import java.util.List;

public class ContactBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * groupId and listUser have setters but no getters, so once set they cannot be read back
     * through this class; the other fields have both.
     */
    public static class DataBean {
        private String convenient;
        private String friendIcon;
        private String friendId;
        private String groupName;
        private String name;
        private String sortLetters;
        private String groupId;
        /**
         * Kept by reference, so changes the caller makes to the list after setListUser are visible
         * through this object.
         */
        private List<UserBean> listUser;

        public String getConvenient() {
            return convenient;
        }

        public void setConvenient(String convenient) {
            this.convenient = convenient;
        }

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

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setListUser(List<UserBean> listUser) {
            this.listUser = listUser;
        }
    }

    /**
     * Holds no reference back to a DataBean, and nothing stops one UserBean from sitting in
     * several listUser lists.
     */
    public static class UserBean {
        private String userIcon;
        private String userName;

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
}
