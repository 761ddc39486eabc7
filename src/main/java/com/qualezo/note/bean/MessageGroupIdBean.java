/*
 * Stores a list of DataBean entries, each pairing an id String with a type String. The outer class
 * offers only a setter for that list, while each entry has getters for both of its fields.
 */
package com.qualezo.note.bean;

import java.util.List;

public class MessageGroupIdBean {
    private List<DataBean> userIds;

    public void setUserIds(List<DataBean> userIds) {
        this.userIds = userIds;
    }

    public static class DataBean {
        private String id;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
