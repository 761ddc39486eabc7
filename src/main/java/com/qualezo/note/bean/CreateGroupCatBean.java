/*
 * Wraps a single DataBean pairing a groupId with a groupName, both strings passed through
 * unchanged. getData returns null until setData is called, so check it before reading the id.
 */
package com.qualezo.note.bean;

public class CreateGroupCatBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String groupId;
        private String groupName;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
