/*
 * Wraps one DataBean holding a conversation's isTopping and isAlert as ints and its userIcon and
 * name as strings. data is a single object, not a list, and is null until setData is called.
 */
package com.qualezo.note.bean;

public class ConversationSettingBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Primitive ints default to 0, so a DataBean never given these values reports 0 for both.
         */
        private int isTopping;
        private int isAlert;
        private String userIcon;
        private String name;

        public int getIsTopping() {
            return isTopping;
        }

        public void setIsTopping(int isTopping) {
            this.isTopping = isTopping;
        }

        public int getIsAlert() {
            return isAlert;
        }

        public void setIsAlert(int isAlert) {
            this.isAlert = isAlert;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
