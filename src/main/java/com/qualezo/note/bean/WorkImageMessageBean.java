/*
 * Holds one message about a work image: its ids, author, image url, source and title, with the
 * page details nested in a WorkImageExtraBean. Fields are filled by setters or a parser and
 * returned as stored.
 */
package com.qualezo.note.bean;

public class WorkImageMessageBean {
    /**
     * Null when the message came without extra details, so reading its page or size needs a null
     * check first.
     */
    private WorkImageExtraBean extra;
    private String id;
    private String msgAuthor;
    private String msgImageUrl;
    private String msgSource;
    /**
     * id and workId are separate Strings; nothing here links them or checks either one for empty.
     */
    private String workId;
    private String msgTitle;

    public WorkImageExtraBean getExtra() {
        return extra;
    }

    public void setExtra(WorkImageExtraBean extra) {
        this.extra = extra;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsgAuthor() {
        return msgAuthor;
    }

    public void setMsgAuthor(String msgAuthor) {
        this.msgAuthor = msgAuthor;
    }

    public String getMsgImageUrl() {
        return msgImageUrl;
    }

    public void setMsgImageUrl(String msgImageUrl) {
        this.msgImageUrl = msgImageUrl;
    }

    public String getMsgSource() {
        return msgSource;
    }

    public void setMsgSource(String msgSource) {
        this.msgSource = msgSource;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }
}
