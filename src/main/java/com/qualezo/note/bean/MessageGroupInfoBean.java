/*
 * Maps String keys to DataBean records, each with two int flags, name and userName Strings, an
 * icon String and a nested UserInfoBean. UserInfoBean adds a nullable Integer count, a list of
 * ContactBean.UserBean and a boolean team. MessageTeamBean uses DataBean as its own map value
 * type, so field changes here affect both classes. Accessors store and return references
 * unchanged.
 */
package com.qualezo.note.bean;

import java.util.List;
import java.util.Map;

public class MessageGroupInfoBean {
    /**
     * The map is assigned whole through setData; because a Map holds each key once, an entry added
     * later under an existing key replaces the earlier DataBean.
     */
    private Map<String, DataBean> data;

    public Map<String, DataBean> getData() {
        return data;
    }

    public void setData(Map<String, DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int isAlert;
        private int isTopping;
        private String name;
        private String userIcon;
        private UserInfoBean userInfo;
        private String userName;

        public int getIsAlert() {
            return isAlert;
        }

        public void setIsAlert(int isAlert) {
            this.isAlert = isAlert;
        }

        public int getIsTopping() {
            return isTopping;
        }

        public void setIsTopping(int isTopping) {
            this.isTopping = isTopping;
        }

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

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    public static class UserInfoBean {
        /**
         * Boxed Integer, so it can be null; assigning getMsgNum() to an int throws
         * NullPointerException when the value was never set.
         */
        private Integer msgNum;
        private List<ContactBean.UserBean> userList;
        private boolean team;

        public Integer getMsgNum() {
            return msgNum;
        }

        public void setMsgNum(Integer msgNum) {
            this.msgNum = msgNum;
        }

        public List<ContactBean.UserBean> getUserList() {
            return userList;
        }

        public void setUserList(List<ContactBean.UserBean> userList) {
            this.userList = userList;
        }

        public boolean isTeam() {
            return team;
        }

        public void setTeam(boolean team) {
            this.team = team;
        }
    }
}
