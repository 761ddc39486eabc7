/*
 * An envelope whose data field is a boolean.
 */
package com.qualezo.note.bean;

/**
 * Reply envelope with a boolean data field.
 */
public class BaseBooleanBean {
    private int code;
    private String message;
    private boolean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * False both when the reply says false and when data was never set.
     */
    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
