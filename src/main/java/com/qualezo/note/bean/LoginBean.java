/*
 * Wraps one Data record describing a user: seven Strings, a VipBean, an int role, three long time
 * values and a list of UserGroupBean. Data is a static nested holder whose accessors store and
 * return values unchanged. getUserGroups hands back the same list that was set, so changes made
 * through it are seen by the bean. Unset objects read as null and unset numbers read as 0.
 */
package com.qualezo.note.bean;

import java.util.List;

public class LoginBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String gender;
        private String id;
        private String name;
        private String rongToken;
        private String teamId;
        private String userIcon;
        private String userPhone;
        private VipBean vip;
        /**
         * Primitive with a default of 0, so getRole returns the same value for a missing role and
         * a stored 0.
         */
        private int role;
        /**
         * The three long fields default to 0L, so arithmetic between them, such as expiredTime -
         * activationTime, gives a meaningful span only when both were set; for example 5000 - 2000
         * = 3000, in whatever unit the values share.
         */
        private long activationTime;
        private long trialTime;
        private long expiredTime;
        /**
         * Null until set; callers that iterate it must check for null first.
         */
        private List<UserGroupBean> userGroups;

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRongToken() {
            return rongToken;
        }

        public void setRongToken(String rongToken) {
            this.rongToken = rongToken;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public VipBean getVip() {
            return vip;
        }

        public void setVip(VipBean vip) {
            this.vip = vip;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public long getActivationTime() {
            return activationTime;
        }

        public void setActivationTime(long activationTime) {
            this.activationTime = activationTime;
        }

        public long getTrialTime() {
            return trialTime;
        }

        public void setTrialTime(long trialTime) {
            this.trialTime = trialTime;
        }

        public long getExpiredTime() {
            return expiredTime;
        }

        public void setExpiredTime(long expiredTime) {
            this.expiredTime = expiredTime;
        }

        public List<UserGroupBean> getUserGroups() {
            return userGroups;
        }

        public void setUserGroups(List<UserGroupBean> userGroups) {
            this.userGroups = userGroups;
        }
    }
}
