/*
 * Holds a list of collection entries in its single data field. Each DataBean is a flat record of
 * seven strings, filled through setters and read through getters, with no checking or conversion
 * anywhere. Nothing here initializes data, so getData returns null until setData is called, and
 * callers that iterate it must check for that.
 */
package com.qualezo.note.bean;

import java.util.List;

public class CollectBean {
    /**
     * Stored by reference, so later changes to the list passed to setData show through getData.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field, including collectionTime and recordId, is a String, so any numeric or date
     * handling falls to the caller, and a field never set reads back as null.
     */
    public static class DataBean {
        private String collectionIcon;
        private String collectionId;
        private String collectionTime;
        private String recordId;
        private String source;
        private String userIcon;
        private String userName;

        public String getCollectionIcon() {
            return collectionIcon;
        }

        public void setCollectionIcon(String collectionIcon) {
            this.collectionIcon = collectionIcon;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public String getCollectionTime() {
            return collectionTime;
        }

        public void setCollectionTime(String collectionTime) {
            this.collectionTime = collectionTime;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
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
