/*
 * Holds the page details attached to a work-image message: the book and page, the student, an ip
 * string and the image size. It has the same six fields as WindowDetailBean.DataBean, but the two
 * are separate classes, so values have to be copied field by field between them.
 */
package com.qualezo.note.bean;

public class WorkImageExtraBean {
    private String bookId;
    private String ip;
    private String pageId;
    private String studentId;
    /**
     * width and height default to 0 when absent; using an absent height as a divisor in int
     * arithmetic, for example in an aspect ratio, throws ArithmeticException.
     */
    private int width;
    private int height;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
