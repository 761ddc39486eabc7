/*
 * The outer class only scopes two nested types; DataBean holds a time string and a list of
 * BookMarkBean page entries. Inside this file the simple name BookMarkBean means the nested class,
 * not the top-level BookMarkBean of the same package. The two are therefore separate types that
 * cannot be assigned to each other.
 */
package com.qualezo.note.bean;

import java.util.List;

public class BookThumbnailBean {
    public static class BookMarkBean {
        /**
         * Kept as any int given; defaults to 0 and no range is enforced.
         */
        private int isSubmit;
        private String shrinkIcon;
        private boolean selected;
        private String pageId;

        public int getIsSubmit() {
            return isSubmit;
        }

        public void setIsSubmit(int isSubmit) {
            this.isSubmit = isSubmit;
        }

        public String getShrinkIcon() {
            return shrinkIcon;
        }

        public void setShrinkIcon(String shrinkIcon) {
            this.shrinkIcon = shrinkIcon;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getPageId() {
            return pageId;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }
    }

    public static class DataBean {
        private String time;
        private List<BookMarkBean> bookMarks;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<BookMarkBean> getBookMarks() {
            return bookMarks;
        }

        public void setBookMarks(List<BookMarkBean> bookMarks) {
            this.bookMarks = bookMarks;
        }
    }
}
