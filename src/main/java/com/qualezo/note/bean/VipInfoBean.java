/*
 * Holds a list of membership records, each with an expiry date, id, name and int type. It has the
 * same fields as VipBean, but here every field has a getter. data is null when no list was set.
 */
package com.qualezo.note.bean;

import java.util.List;

public class VipInfoBean {
    private List<VipInfoTemp> data;

    public List<VipInfoTemp> getData() {
        return data;
    }

    public void setData(List<VipInfoTemp> data) {
        this.data = data;
    }

    public static class VipInfoTemp {
        private String expireDate;
        private String id;
        private String name;
        /**
         * Reads 0 when unset, and its values are not checked here.
         */
        private int type;

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
