/*
 * Holds one page of window records. data gives the records along with current, pages and total for
 * paging. Each record carries ids for itself, its task and its teacher, a user name and icon, a
 * message icon with its width and height, and an isTopping marker. current and pages are stored as
 * received, with no check that one lies within the other.
 */
package com.qualezo.note.bean;

import java.util.List;

public class WindowBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class RecordsBean {
        /**
         * Width and height are ints here, unlike the string sizes in the topic beans, and both are
         * 0 when missing. Guard against width 0 before computing height / width, because integer
         * division by zero throws ArithmeticException.
         */
        private int height;
        /**
         * id is an int, while taskId and teacherId are strings.
         */
        private int id;
        /**
         * An int flag that is 0 when unset.
         */
        private int isTopping;
        private String msgIcon;
        private String taskId;
        private String teacherId;
        private String userIcon;
        private String userName;
        private int width;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsTopping() {
            return isTopping;
        }

        public void setIsTopping(int isTopping) {
            this.isTopping = isTopping;
        }

        public String getMsgIcon() {
            return msgIcon;
        }

        public void setMsgIcon(String msgIcon) {
            this.msgIcon = msgIcon;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    public static class DataBean {
        private List<RecordsBean> records;
        private int current;
        private int pages;
        /**
         * records stays null, not empty, when a page has no list. current, pages and total all
         * read 0 when absent.
         */
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
