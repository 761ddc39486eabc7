/*
 * Wraps a single DataBean that holds five Strings and an int state. The outer data reference and
 * every String stay null until set. The state field starts at 0, so reading it cannot tell an
 * unset state from an explicit 0. Accessors store and return values unchanged.
 */
package com.qualezo.note.bean;

public class LiveInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type, so it is created independently of the outer LiveInfoBean; getData
     * returns null until setData supplies one.
     */
    public static class DataBean {
        private String liveTitle;
        private String liveIntroduct;
        private String liveStartTime;
        private String liveLecturer;
        private String liveLecturerIntroduct;
        private int state;

        public String getLiveTitle() {
            return liveTitle;
        }

        public void setLiveTitle(String liveTitle) {
            this.liveTitle = liveTitle;
        }

        public String getLiveIntroduct() {
            return liveIntroduct;
        }

        public void setLiveIntroduct(String liveIntroduct) {
            this.liveIntroduct = liveIntroduct;
        }

        public String getLiveStartTime() {
            return liveStartTime;
        }

        public void setLiveStartTime(String liveStartTime) {
            this.liveStartTime = liveStartTime;
        }

        public String getLiveLecturer() {
            return liveLecturer;
        }

        public void setLiveLecturer(String liveLecturer) {
            this.liveLecturer = liveLecturer;
        }

        public String getLiveLecturerIntroduct() {
            return liveLecturerIntroduct;
        }

        public void setLiveLecturerIntroduct(String liveLecturerIntroduct) {
            this.liveLecturerIntroduct = liveLecturerIntroduct;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
