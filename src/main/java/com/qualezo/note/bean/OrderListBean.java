/*
 * Holds a list of DataBean order rows, each with five Strings and an int type. Rows can be built
 * empty or through the six-argument constructor, and getData returns the stored list itself.
 */
package com.qualezo.note.bean;

import java.util.List;

public class OrderListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String createDate;
        private String name;
        private String orderNo;
        /**
         * The price stays text, so nothing here rounds or formats it; numeric work needs a parse
         * first, for instance into a BigDecimal.
         */
        private String orderPrice;
        private int type;
        private String logistics;

        public DataBean() {
        }

        /**
         * Parameter order is type, name, logistics, createDate, orderNo, orderPrice. The five
         * String arguments sit next to each other, so swapping two of them still compiles and
         * silently stores values in the wrong fields.
         */
        public DataBean(int type, String name, String logistics, String createDate, String orderNo, String orderPrice) {
            this.type = type;
            this.name = name;
            this.logistics = logistics;
            this.createDate = createDate;
            this.orderNo = orderNo;
            this.orderPrice = orderPrice;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLogistics() {
            return logistics;
        }

        public void setLogistics(String logistics) {
            this.logistics = logistics;
        }
    }
}
