/*
 * Wraps the reply that lists publish targets, where data holds two lists, groups and groupUsers,
 * both of GroupUserBean. GroupUserBean refers to itself through member, so one record can carry a
 * nested list of the same type, such as a group and its users. SectionGroupUser rows wrap these
 * records for the sectioned target list.
 */
package com.qualezo.note.bean;

import java.util.List;

public class PublishTeacherBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One type serves both group and user entries, and which fields are filled depends on the
     * reply. Unset strings stay null and isSubmit stays 0.
     */
    public static class GroupUserBean {
        private String groupIcon;
        private String groupId;
        private String groupName;
        private String id;
        private int isSubmit;
        /**
         * A nested list of the same type, null unless set, so check it before iterating.
         */
        private List<GroupUserBean> member;
        private String title;

        public String getGroupIcon() {
            return groupIcon;
        }

        public void setGroupIcon(String groupIcon) {
            this.groupIcon = groupIcon;
        }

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsSubmit() {
            return isSubmit;
        }

        public void setIsSubmit(int isSubmit) {
            this.isSubmit = isSubmit;
        }

        public List<GroupUserBean> getMember() {
            return member;
        }

        public void setMember(List<GroupUserBean> member) {
            this.member = member;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class DataBean {
        /**
         * Both lists stay null when not set. An empty reply is not turned into empty lists here.
         */
        private List<GroupUserBean> groups;
        private List<GroupUserBean> groupUsers;

        public List<GroupUserBean> getGroups() {
            return groups;
        }

        public void setGroups(List<GroupUserBean> groups) {
            this.groups = groups;
        }

        public List<GroupUserBean> getGroupUsers() {
            return groupUsers;
        }

        public void setGroupUsers(List<GroupUserBean> groupUsers) {
            this.groupUsers = groupUsers;
        }
    }
}
