/*
 * Holds a list of DataBean entries, each with three Strings, a boxed Integer isTeam and a list of
 * ContactBean.UserBean. Both lists are returned as the same references that were set, and both are
 * null until set.
 */
package com.qualezo.note.bean;

import java.util.List;

public class MyCreateJoinTeamBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String groupName;
        private String icon;
        private String id;
        /**
         * Integer rather than int, so it can be null; a comparison such as getIsTeam() == 1
         * unboxes it and throws NullPointerException when it is null.
         */
        private Integer isTeam;
        private List<ContactBean.UserBean> userList;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Integer getIsTeam() {
            return isTeam;
        }

        public void setIsTeam(Integer isTeam) {
            this.isTeam = isTeam;
        }

        public List<ContactBean.UserBean> getUserList() {
            return userList;
        }

        public void setUserList(List<ContactBean.UserBean> userList) {
            this.userList = userList;
        }
    }
}
