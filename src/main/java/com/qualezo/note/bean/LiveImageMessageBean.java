/*
 * Holds five values for one message: four Strings and a nested MsgVideoParBean that carries two
 * more Strings. Both classes only hold values: each setter stores its argument as given and each
 * getter returns the stored reference, with no checks or conversion. Fields that were never set
 * read as null, including msgVideoPar, so callers must check it before calling getLiveId or
 * getVoideUrl.
 */
package com.qualezo.note.bean;

public class LiveImageMessageBean {
    private String msgImageUrl;
    private String msgLecturer;
    private String msgStartDate;
    private String msgTitle;
    private MsgVideoParBean msgVideoPar;

    public String getMsgImageUrl() {
        return msgImageUrl;
    }

    public void setMsgImageUrl(String msgImageUrl) {
        this.msgImageUrl = msgImageUrl;
    }

    public String getMsgLecturer() {
        return msgLecturer;
    }

    public void setMsgLecturer(String msgLecturer) {
        this.msgLecturer = msgLecturer;
    }

    public String getMsgStartDate() {
        return msgStartDate;
    }

    public void setMsgStartDate(String msgStartDate) {
        this.msgStartDate = msgStartDate;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public MsgVideoParBean getMsgVideoPar() {
        return msgVideoPar;
    }

    public void setMsgVideoPar(MsgVideoParBean msgVideoPar) {
        this.msgVideoPar = msgVideoPar;
    }

    /**
     * Static, so it can be created on its own without a LiveImageMessageBean instance.
     */
    public static class MsgVideoParBean {
        private String liveId;
        private String voideUrl;

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getVoideUrl() {
            return voideUrl;
        }

        public void setVoideUrl(String voideUrl) {
            this.voideUrl = voideUrl;
        }
    }
}
