/*
 * Holds a list of entries, each pairing a string id with an int totalCount; the list is stored and
 * returned by reference.
 */
package com.qualezo.note.bean;

import java.util.List;

public class BubbleCountBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        /**
         * Defaults to 0, so an entry whose count was never set reads as 0.
         */
        private int totalCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
