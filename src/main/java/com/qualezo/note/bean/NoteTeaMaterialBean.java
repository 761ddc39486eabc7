/*
 * Wraps one DataBean with three Strings: bookId, bookName and cover. getData is null until setData
 * is called, and each String is null until its setter runs. Values pass through unchanged.
 */
package com.qualezo.note.bean;

public class NoteTeaMaterialBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer instance.
     */
    public static class DataBean {
        private String bookId;
        private String bookName;
        private String cover;

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
