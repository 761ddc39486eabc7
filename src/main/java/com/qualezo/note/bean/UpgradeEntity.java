/*
 * Holds the reply of an app update check under data: whether an update is offered, the new
 * version's name, its size, the release notes and the download URL. Only DataBean is Serializable,
 * so the inner record, not the wrapper, is what can go through Java serialization.
 */
package com.qualezo.note.bean;

import java.io.Serializable;

public class UpgradeEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Defaults to false when the reply omits it.
         */
        private boolean checkUpdate;
        private String versionName;
        /**
         * Size stays a string as received and is not parsed into a number here.
         */
        private String size;
        private String info;
        private String url;

        public boolean isCheckUpdate() {
            return checkUpdate;
        }

        public void setCheckUpdate(boolean checkUpdate) {
            this.checkUpdate = checkUpdate;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
