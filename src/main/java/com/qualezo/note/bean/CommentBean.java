/*
 * Carries a list of comment entries in data, with no logic beyond getters and setters; data stays
 * null until setData runs. Only the inner DataBean implements Serializable, so single entries can
 * be written with Java serialization while the wrapper cannot.
 */
package com.qualezo.note.bean;

import java.io.Serializable;
import java.util.List;

public class CommentBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * currentPage and totalPage are Strings, so parse them before comparing as numbers: as
         * strings, "10".compareTo("9") is negative, which would put page 10 before page 9.
         */
        private String currentPage;
        private String groupName;
        /**
         * isRead, type and taskId are primitive ints that read back as 0 when never set, so a real
         * 0 cannot be told apart from an unset value.
         */
        private int isRead;
        private String shrinkIcon;
        private String submitTime;
        private String totalPage;
        private int type;
        private String userName;
        private int taskId;

        public String getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getShrinkIcon() {
            return shrinkIcon;
        }

        public void setShrinkIcon(String shrinkIcon) {
            this.shrinkIcon = shrinkIcon;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }
    }
}
