/*
 * Holds four floats, each 0.0f until set.
 */
package com.qualezo.note.bean;

public class NoteFormMetaPageFrameBean {
    private float leftUpX;
    private float leftUpY;
    /**
     * Values are not checked, so a negative or zero width is stored as given; a caller adding
     * width to leftUpX gets, for example, 10.5 + 20 = 30.5.
     */
    private float width;
    private float height;

    public float getLeftUpX() {
        return leftUpX;
    }

    public void setLeftUpX(float leftUpX) {
        this.leftUpX = leftUpX;
    }

    public float getLeftUpY() {
        return leftUpY;
    }

    public void setLeftUpY(float leftUpY) {
        this.leftUpY = leftUpY;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
