/*
 * Holds one boxed Integer in data, which stays null until set; unboxing that null into an int
 * throws NullPointerException.
 */
package com.qualezo.note.bean;

public class ContactUnReadBean {
    private Integer data;

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
