/*
 * Wraps one DataBean of four int settings, allProhibitionsSpeak, isExamine, isMemberSharing and
 * onlyLeaderOperation, with plain getters and setters; data is null until setData is called.
 */
package com.qualezo.note.bean;

public class GroupManagerStatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All four are primitive ints, so a setting never given a value reads 0. No range is
         * enforced: any int, including a negative one, is stored as passed.
         */
        private int allProhibitionsSpeak;
        private int isExamine;
        /**
         * isMemberSharing and onlyLeaderOperation also appear as ints in GroupInfoBean.DataBean,
         * but each object holds its own copy, so updating one does not change the other.
         */
        private int isMemberSharing;
        private int onlyLeaderOperation;

        public int getAllProhibitionsSpeak() {
            return allProhibitionsSpeak;
        }

        public void setAllProhibitionsSpeak(int allProhibitionsSpeak) {
            this.allProhibitionsSpeak = allProhibitionsSpeak;
        }

        public int getIsExamine() {
            return isExamine;
        }

        public void setIsExamine(int isExamine) {
            this.isExamine = isExamine;
        }

        public int getIsMemberSharing() {
            return isMemberSharing;
        }

        public void setIsMemberSharing(int isMemberSharing) {
            this.isMemberSharing = isMemberSharing;
        }

        public int getOnlyLeaderOperation() {
            return onlyLeaderOperation;
        }

        public void setOnlyLeaderOperation(int onlyLeaderOperation) {
            this.onlyLeaderOperation = onlyLeaderOperation;
        }
    }
}
