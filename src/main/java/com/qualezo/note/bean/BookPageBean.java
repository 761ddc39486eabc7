/*
 * Builds a tree of book pages, each page with its own list of frames, through setters alone. No
 * getters exist, so once set the values can be read back only by field access such as reflection.
 */
package com.qualezo.note.bean;

import java.util.List;

public class BookPageBean {
    private List<BookPage> bookPageList;

    public void setBookPageList(List<BookPage> bookPageList) {
        this.bookPageList = bookPageList;
    }

    public static class BookPage {
        private String bookId;
        private List<Frame> frameList;
        private String pageId;

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public void setFrameList(List<Frame> frameList) {
            this.frameList = frameList;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }
    }

    public static class Frame {
        /**
         * areaType and pageType are plain ints with no range check; any int a caller passes is
         * kept.
         */
        private int areaType;
        private String areaValue;
        private int pageType;

        public void setAreaType(int areaType) {
            this.areaType = areaType;
        }

        public void setAreaValue(String areaValue) {
            this.areaValue = areaValue;
        }

        public void setPageType(int pageType) {
            this.pageType = pageType;
        }
    }
}
