/*
 * Holds a pen entry's id and name Strings plus a connect flag. The two-argument constructor sets
 * only id and name, so connect stays false until setConnect runs.
 */
package com.qualezo.note.bean;

public class PenBean {
    private String id;
    private String name;
    private boolean connect;

    public PenBean() {
    }

    public PenBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }
}
