/*
 * Wraps one DataBean with a group's name and id plus two flags of different types: isTeam is a
 * String, while in is a primitive boolean.
 */
package com.qualezo.note.bean;

public class JoinTeamGetGroupInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String groupName;
        private String id;
        /**
         * Because isTeam is text, check it with equals; in reads false when never set, and its
         * getter is named isIn.
         */
        private String isTeam;
        private boolean in;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsTeam() {
            return isTeam;
        }

        public void setIsTeam(String isTeam) {
            this.isTeam = isTeam;
        }

        public boolean isIn() {
            return in;
        }

        public void setIn(boolean in) {
            this.in = in;
        }
    }
}
