/*
 * Wraps one DataBean holding an int status. The data reference is null until set, and a status
 * that was never set reads 0, the same as a stored 0.
 */
package com.qualezo.note.bean;

public class OrderStatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
