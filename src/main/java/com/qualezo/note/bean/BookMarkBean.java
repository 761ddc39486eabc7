/*
 * Holds a list of page entries, each with a page id, a thumbnail field, a page value and a
 * selected flag. The list is stored and returned by reference. A caller that toggles selected on
 * an entry therefore changes the same object every other holder sees.
 */
package com.qualezo.note.bean;

import java.util.List;

public class BookMarkBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String exercisePage;
        private String shrinkIcon;
        /**
         * Starts false and is not set from any other field here; only setSelected changes it.
         */
        private boolean selected;
        private String pageId;

        public String getExercisePage() {
            return exercisePage;
        }

        public void setExercisePage(String exercisePage) {
            this.exercisePage = exercisePage;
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
}
