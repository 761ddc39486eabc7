/*
 * Holds a nested structure. The outer wrapper holds one DataBean, and DataBean holds names, an
 * icon and a list of PublicityMsgListBean. Each PublicityMsgListBean holds day and month Strings
 * plus a list of MsgListBean, and each MsgListBean has an int id and an icon String. The three
 * nested classes implement Serializable, but PersonalDynamicBean itself does not. Serializing the
 * wrapper therefore throws NotSerializableException, while DataBean and the types below it can be
 * serialized.
 */
package com.qualezo.note.bean;

import java.io.Serializable;
import java.util.List;

public class PersonalDynamicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape; adding or
     * removing fields changes it, and instances serialized earlier then fail to read back.
     */
    public static class DataBean implements Serializable {
        private String groupName;
        /**
         * The field type is the List interface, so serializing succeeds only if the actual list
         * object, such as an ArrayList, and its elements are serializable.
         */
        private List<PublicityMsgListBean> publicityMsgList;
        private String userIcon;
        private String userName;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<PublicityMsgListBean> getPublicityMsgList() {
            return publicityMsgList;
        }

        public void setPublicityMsgList(List<PublicityMsgListBean> publicityMsgList) {
            this.publicityMsgList = publicityMsgList;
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

    public static class MsgListBean implements Serializable {
        private int id;
        private String msgIcon;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMsgIcon() {
            return msgIcon;
        }

        public void setMsgIcon(String msgIcon) {
            this.msgIcon = msgIcon;
        }
    }

    public static class PublicityMsgListBean implements Serializable {
        private String day;
        private String month;
        private List<MsgListBean> msgList;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public List<MsgListBean> getMsgList() {
            return msgList;
        }

        public void setMsgList(List<MsgListBean> msgList) {
            this.msgList = msgList;
        }
    }
}
