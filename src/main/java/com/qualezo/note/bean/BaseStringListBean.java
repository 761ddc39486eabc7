/*
 * Carries a code, a message and a list payload through plain accessors with no checks.
 */
package com.qualezo.note.bean;

import java.util.List;

/**
 * Reply envelope with a list of texts as data.
 */
public class BaseStringListBean {
    private int code;
    private String message;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getData.
     */
    public void setData(List<String> data) {
        this.data = data;
    }
}
