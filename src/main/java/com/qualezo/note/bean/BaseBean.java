/*
 * An envelope holding only the code and message; code stays 0 unless it is set.
 */
package com.qualezo.note.bean;

/**
 * Reply envelope whose data the caller does not read: code and message.
 */
public class BaseBean {
    private int code;
    private String message;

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
}
