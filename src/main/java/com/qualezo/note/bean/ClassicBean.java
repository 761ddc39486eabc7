/*
 * Holds a single name string through a plain getter and setter.
 */
package com.qualezo.note.bean;

public class ClassicBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
