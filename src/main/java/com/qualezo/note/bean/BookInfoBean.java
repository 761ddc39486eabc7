/*
 * Wraps one DataBean of book figures and author details; the outer object adds nothing but the
 * wrapper. Every figure, including counts and the page total, is held as text. Callers must parse
 * each figure themselves and handle null when a field was absent.
 */
package com.qualezo.note.bean;

public class BookInfoBean {
    /**
     * Null until set, so callers reading fields through getData need to check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All eight fields start null, and no setter validates or converts. A value such as "12" stays
     * the string "12", and non-numeric text is only caught when a caller parses it.
     */
    public static class DataBean {
        private String commentsNum;
        private String createDate;
        private String exercisePage;
        private String likesNum;
        private String pageTotal;
        private String readNum;
        private String userIcon;
        private String userName;

        public String getCommentsNum() {
            return commentsNum;
        }

        public void setCommentsNum(String commentsNum) {
            this.commentsNum = commentsNum;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getExercisePage() {
            return exercisePage;
        }

        public void setExercisePage(String exercisePage) {
            this.exercisePage = exercisePage;
        }

        public String getLikesNum() {
            return likesNum;
        }

        public void setLikesNum(String likesNum) {
            this.likesNum = likesNum;
        }

        public String getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(String pageTotal) {
            this.pageTotal = pageTotal;
        }

        public String getReadNum() {
            return readNum;
        }

        public void setReadNum(String readNum) {
            this.readNum = readNum;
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
    }
}
