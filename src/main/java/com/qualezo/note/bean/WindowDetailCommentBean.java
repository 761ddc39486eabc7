/*
 * Holds a list of comments as parsed data, one DataBean per comment, in the order given. The list
 * is flat: parentId and replyName are stored as plain Strings and no tree of replies is built
 * here, so any threading has to be done by the code that reads the list.
 */
package com.qualezo.note.bean;

import java.util.List;

public class WindowDetailCommentBean {
    /**
     * Null rather than empty when never set, so readers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String commentName;
        private String id;
        private String parentId;
        private String commentIcon;
        /**
         * commitTime is a String and is never parsed here, so sorting by it as text follows time
         * order only if every value uses the same fixed-width format.
         */
        private String commitTime;
        private String content;
        private String replyName;

        public String getCommentName() {
            return commentName;
        }

        public void setCommentName(String commentName) {
            this.commentName = commentName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getCommentIcon() {
            return commentIcon;
        }

        public void setCommentIcon(String commentIcon) {
            this.commentIcon = commentIcon;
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

        public String getReplyName() {
            return replyName;
        }

        public void setReplyName(String replyName) {
            this.replyName = replyName;
        }
    }
}
