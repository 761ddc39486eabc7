/*
 * Holds a list of DataBean records, each with seven Strings and two ints, inviteesType and
 * isAgree. Accessors pass values through unchanged, and getData returns the stored list itself
 * rather than a copy. Object fields default to null and the two ints to 0.
 */
package com.qualezo.note.bean;

import java.util.List;

public class NewContactBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String applyExplain;
        private String id;
        private String inviteesGroupName;
        private String inviteesIcon;
        private String inviteesId;
        private String inviteesName;
        /**
         * Read back exactly as stored; this class gives no meaning to particular values and
         * accepts any int.
         */
        private int inviteesType;
        /**
         * Primitive int with a default of 0, so a record whose isAgree was never set reads the
         * same as one set to 0.
         */
        private int isAgree;
        /**
         * Kept as text, so leading zeros and any punctuation survive unchanged.
         */
        private String phone;

        public String getApplyExplain() {
            return applyExplain;
        }

        public void setApplyExplain(String applyExplain) {
            this.applyExplain = applyExplain;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInviteesGroupName() {
            return inviteesGroupName;
        }

        public void setInviteesGroupName(String inviteesGroupName) {
            this.inviteesGroupName = inviteesGroupName;
        }

        public String getInviteesIcon() {
            return inviteesIcon;
        }

        public void setInviteesIcon(String inviteesIcon) {
            this.inviteesIcon = inviteesIcon;
        }

        public String getInviteesId() {
            return inviteesId;
        }

        public void setInviteesId(String inviteesId) {
            this.inviteesId = inviteesId;
        }

        public String getInviteesName() {
            return inviteesName;
        }

        public void setInviteesName(String inviteesName) {
            this.inviteesName = inviteesName;
        }

        public int getInviteesType() {
            return inviteesType;
        }

        public void setInviteesType(int inviteesType) {
            this.inviteesType = inviteesType;
        }

        public int getIsAgree() {
            return isAgree;
        }

        public void setIsAgree(int isAgree) {
            this.isAgree = isAgree;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
