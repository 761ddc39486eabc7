/*
 * Wraps a list of entries in data, each DataBean holding ten String fields for ids, names, icons,
 * content, operation and commitTime. No field is parsed or checked, so every value comes back
 * exactly as set, and any field never set returns null.
 */
package com.qualezo.note.bean;

import java.util.List;

public class InteractiveMessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String commentIcon;
        private String commentId;
        /**
         * commitTime is a String, so sorting entries by it is chronological only when every value
         * uses the same fixed-width format.
         */
        private String commitTime;
        private String content;
        /**
         * id, commentId and msgId are three separate identifiers, and nothing here links them or
         * checks that they are set together.
         */
        private String id;
        private String msgId;
        /**
         * operation is free text rather than an enum, so each value a caller handles must be
         * matched with string equality.
         */
        private String operation;
        private String replyName;
        private String userIcon;
        private String userName;

        public String getCommentIcon() {
            return commentIcon;
        }

        public void setCommentIcon(String commentIcon) {
            this.commentIcon = commentIcon;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getCommitTime() {
            return commitTime;
        }

        public void setCommitTime(String commitTime) {
            this.commitTime = commitTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public String getReplyName() {
            return replyName;
        }

        public void setReplyName(String replyName) {
            this.replyName = replyName;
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
