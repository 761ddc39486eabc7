/*
 * Holds a reply's int code and an ok flag, which default to 0 and false when missing.
 */
package com.qualezo.note.bean;

public class UpdateStatusBean {
    private int code;
    private boolean ok;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }
}
