/*
 * Wraps a single DataBean with a teamCode and a time. time is kept as a String, so any parsing or
 * comparison of it happens outside this class, and data stays null until set.
 */
package com.qualezo.note.bean;

public class CreateTeamCodeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String teamCode;
        private String time;

        public String getTeamCode() {
            return teamCode;
        }

        public void setTeamCode(String teamCode) {
            this.teamCode = teamCode;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
