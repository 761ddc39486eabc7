/*
 * Holds a groupId and memberId pair in GroupBean, which has setters but no getters, so nothing in
 * this class reads them back.
 */
package com.qualezo.note.bean;

public class CommitPublishParameterBean {
    public static class GroupBean {
        private String groupId;
        private String memberId;

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }
}
