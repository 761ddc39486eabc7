/*
 * A Serializable holder of search input values (angle, width, height and list), so it can go into
 * Intent extras.
 */
package com.qualezo.note.bean;

import java.io.Serializable;

public class AssistSearchQuestionBean implements Serializable {
    /**
     * The angle is an int, while width, height and list are kept as strings; callers that need
     * numbers must parse them.
     */
    private int angle;
    private String height;
    private String list;
    private String width;

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
