/*
 * Holds the users found by a phone lookup as a list, each with an id, name, team name, icon and
 * flag. The list can hold several matches, so a caller choosing one has to pick by index or id.
 * data stays null when nothing was set.
 */
package com.qualezo.note.bean;

import java.util.List;

public class UserInfoByPhoneBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String teamName;
        private String userIcon;
        /**
         * False when the reply omits it. Its meaning is decided where it is read.
         */
        private boolean flag;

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

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
