/*
 * Wraps one DataBean describing an item with a name, a video URL, an int urgentLevel, its creator
 * and a list of participants. Creator and participant entries share the UserDataBean shape of id,
 * name and photo. Accessors are plain, so the participant list is returned as the same object the
 * bean holds and may be null when absent.
 */
package com.qualezo.note.bean;

import java.util.List;

public class CalendarWkInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private UserDataBean creatorInfo;
        /**
         * May be null or empty, so check before indexing; get(0) on an empty list throws
         * IndexOutOfBoundsException.
         */
        private List<UserDataBean> participantInfo;
        private String videoUrl;
        private String wkName;
        /**
         * Defaults to 0 when missing, with no range check.
         */
        private int urgentLevel;

        public UserDataBean getCreatorInfo() {
            return creatorInfo;
        }

        public void setCreatorInfo(UserDataBean creatorInfo) {
            this.creatorInfo = creatorInfo;
        }

        public List<UserDataBean> getParticipantInfo() {
            return participantInfo;
        }

        public void setParticipantInfo(List<UserDataBean> participantInfo) {
            this.participantInfo = participantInfo;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getWkName() {
            return wkName;
        }

        public void setWkName(String wkName) {
            this.wkName = wkName;
        }

        public int getUrgentLevel() {
            return urgentLevel;
        }

        public void setUrgentLevel(int urgentLevel) {
            this.urgentLevel = urgentLevel;
        }
    }

    public static class UserDataBean {
        private String id;
        private String name;
        private String userPhoto;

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

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }
    }
}
