/*
 * Holds a reply code plus two icon strings, shrinkIcon and writeIcon, nested under data. The code
 * reads 0 when absent. data stays null when the reply has none, so check it before reading the
 * icons.
 */
package com.qualezo.note.bean;

public class ShareDataBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String shrinkIcon;
        private String writeIcon;

        public String getShrinkIcon() {
            return shrinkIcon;
        }

        public void setShrinkIcon(String shrinkIcon) {
            this.shrinkIcon = shrinkIcon;
        }

        public String getWriteIcon() {
            return writeIcon;
        }

        public void setWriteIcon(String writeIcon) {
            this.writeIcon = writeIcon;
        }
    }
}
