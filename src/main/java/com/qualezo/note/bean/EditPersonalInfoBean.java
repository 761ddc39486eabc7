/*
 * Wraps one DataBean holding a user's gender, id, name, rongToken and userIcon, all as strings. It
 * adds no logic, so whatever is set is returned exactly as given.
 */
package com.qualezo.note.bean;

public class EditPersonalInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * gender is a String rather than an int or enum, so callers compare it with equals on the
         * stored text.
         */
        private String gender;
        private String id;
        private String name;
        /**
         * Like every field here, rongToken is null until setRongToken is called.
         */
        private String rongToken;
        private String userIcon;

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRongToken() {
            return rongToken;
        }

        public void setRongToken(String rongToken) {
            this.rongToken = rongToken;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }
    }
}
