/*
 * Holds a team's announcements as a list of entries. Each entry has an id, a name, the notice
 * text, a creation time and an isTop marker. Times stay strings as received and are not parsed
 * here.
 */
package com.qualezo.note.bean;

import java.util.List;

public class TeamAnnouncementBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String createTime;
        private String id;
        /**
         * An int flag, not a boolean, that is 0 when unset. No other values are checked here.
         */
        private int isTop;
        private String name;
        private String noticeContent;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }
    }
}
