/*
 * Holds one user's profile under data: name and userName as two separate strings, plus phone and
 * userIcon. The profile is a single object, so data is null rather than empty when a reply carries
 * none.
 */
package com.qualezo.note.bean;

import java.util.List;

public class UserInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * name and userName are kept apart, and the caller picks which one to show.
         */
        private String name;
        private String userIcon;
        private String phone;
        private String userName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
