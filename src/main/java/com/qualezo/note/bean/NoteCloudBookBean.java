/*
 * Holds a list of DataBean page records that combine four ints, four Strings and two booleans.
 * Accessors store and return values unchanged. Primitives default to 0 or false and Strings to
 * null, so a missing value cannot be told apart from a zero or false one.
 */
package com.qualezo.note.bean;

import java.util.List;

public class NoteCloudBookBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int exercisePage;
        /**
         * The int fields isBookmark and isSubmit use get-prefixed accessors, while the boolean
         * fields specialBook and submitResult use is-prefixed ones, following the JavaBeans naming
         * pattern.
         */
        private int isBookmark;
        /**
         * Separate from the boolean submitResult; the two are stored independently, and nothing
         * here keeps them consistent.
         */
        private int isSubmit;
        private String pageId;
        private String reportUrl;
        private String shrinkIcon;
        private String taskId;
        private boolean specialBook;
        private boolean submitResult;
        /**
         * No relation to exercisePage is enforced, so exercisePage may be larger than pageTotalNum
         * or negative.
         */
        private int pageTotalNum;

        public int getExercisePage() {
            return exercisePage;
        }

        public void setExercisePage(int exercisePage) {
            this.exercisePage = exercisePage;
        }

        public int getIsBookmark() {
            return isBookmark;
        }

        public void setIsBookmark(int isBookmark) {
            this.isBookmark = isBookmark;
        }

        public int getIsSubmit() {
            return isSubmit;
        }

        public void setIsSubmit(int isSubmit) {
            this.isSubmit = isSubmit;
        }

        public String getPageId() {
            return pageId;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public void setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
        }

        public String getShrinkIcon() {
            return shrinkIcon;
        }

        public void setShrinkIcon(String shrinkIcon) {
            this.shrinkIcon = shrinkIcon;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public boolean isSpecialBook() {
            return specialBook;
        }

        public void setSpecialBook(boolean specialBook) {
            this.specialBook = specialBook;
        }

        public boolean isSubmitResult() {
            return submitResult;
        }

        public void setSubmitResult(boolean submitResult) {
            this.submitResult = submitResult;
        }

        public int getPageTotalNum() {
            return pageTotalNum;
        }

        public void setPageTotalNum(int pageTotalNum) {
            this.pageTotalNum = pageTotalNum;
        }
    }
}
