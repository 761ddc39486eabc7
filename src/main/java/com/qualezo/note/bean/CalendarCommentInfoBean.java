/*
 * Describes a reply holding one DataBean: an int width and height, a pointUrl string and a list of
 * VoiceDataBean entries. Each entry carries a creator, a duration, two URLs, and x and y as
 * strings; CreatorInfoBean gives the creator's id, name and photo. Nothing here converts or checks
 * values, and every level can be null when absent. A reader therefore walks data, then list, then
 * creatorInfo, checking each one for null.
 */
package com.qualezo.note.bean;

import java.util.List;

public class CalendarCommentInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * width and height default to 0 when missing, so a caller dividing by either must guard
         * against zero.
         */
        private int height;
        private List<VoiceDataBean> list;
        private String pointUrl;
        private int width;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public List<VoiceDataBean> getList() {
            return list;
        }

        public void setList(List<VoiceDataBean> list) {
            this.list = list;
        }

        public String getPointUrl() {
            return pointUrl;
        }

        public void setPointUrl(String pointUrl) {
            this.pointUrl = pointUrl;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    public static class VoiceDataBean {
        private CreatorInfoBean creatorInfo;
        private String duration;
        private String fileUrl;
        private String radioUrl;
        /**
         * x and y are text, so a caller must parse them; for example, Float.parseFloat("12.5")
         * gives 12.5 but fails on null or non-numeric text.
         */
        private String x;
        private String y;

        public CreatorInfoBean getCreatorInfo() {
            return creatorInfo;
        }

        public void setCreatorInfo(CreatorInfoBean creatorInfo) {
            this.creatorInfo = creatorInfo;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getRadioUrl() {
            return radioUrl;
        }

        public void setRadioUrl(String radioUrl) {
            this.radioUrl = radioUrl;
        }

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }
    }

    /**
     * Has the same three fields as CalendarWkInfoBean.UserDataBean but is a separate type. Values
     * from one must be copied field by field into the other.
     */
    public static class CreatorInfoBean {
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
