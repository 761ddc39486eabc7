/*
 * Holds the answer to FileManager's picture and recording uploads. replyHandler parses the whole
 * JSON answer into this class, and only data's imgUrl and voiceUrl are kept; either one is null
 * when the answer's data lacks it.
 */
package com.qualezo.note.bean;

public class WriteReplyBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String imgUrl;
        private String voiceUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }
    }
}
