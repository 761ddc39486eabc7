/*
 * Stores seven values for a form, every one as a String, including width, height, page and
 * countSize. Nothing here parses or checks them, so each is returned exactly as set, or null when
 * never set.
 */
package com.qualezo.note.bean;

public class NoteFormMetaBean {
    private String bookId;
    private String countSize;
    /**
     * Numeric use requires parsing by the caller; Integer.parseInt throws NumberFormatException on
     * null, empty or non-numeric text such as "12.5".
     */
    private String height;
    private String page;
    private String printingId;
    private String qrCode;
    private String width;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getCountSize() {
        return countSize;
    }

    public void setCountSize(String countSize) {
        this.countSize = countSize;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPrintingId() {
        return printingId;
    }

    public void setPrintingId(String printingId) {
        this.printingId = printingId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
