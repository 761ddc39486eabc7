/*
 * Holds three strings, errorMsg, pageId and result, with no data payload. Every field is null
 * until its setter runs, and result is text, not a boolean or a code.
 */
package com.qualezo.note.bean;

public class HttpResponseString {
    private String errorMsg;
    private String pageId;
    private String result;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
