/*
 * Pairs a name with a check flag in public fields that callers may read or change directly.
 */
package com.qualezo.note.bean;

public class CheckBean {
    public boolean check;
    public String name;

    public CheckBean() {
    }

    public CheckBean(boolean check, String name) {
        this.check = check;
        this.name = name;
    }
}
