/*
 * Carries one boolean, connect; the no-argument constructor leaves it false, the same as new
 * EventPentBean(false).
 */
package com.qualezo.note.bean;

public class EventPentBean {
    private boolean connect;

    public EventPentBean() {
    }

    public EventPentBean(boolean connect) {
        this.connect = connect;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }
}
