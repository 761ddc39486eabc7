/*
 * Wraps a list of page records, each holding a page id, width and height, an icon string, two page
 * counters and a list of voice corrections whose type is declared in WindowDetailBean; every field
 * is only stored and returned, with no checks or conversion.
 */
package com.qualezo.note.bean;

import java.util.List;

public class GroupBookPicBean {
    /**
     * Null until setData is called; getData returns the same list object, so changes made through
     * it show up here.
     */
    private List<BookDetail> data;

    public List<BookDetail> getData() {
        return data;
    }

    public void setData(List<BookDetail> data) {
        this.data = data;
    }

    public static class BookDetail {
        /**
         * Like the other int fields, this reads 0 until it is set, so a stored 0 cannot be told
         * apart from a value never given.
         */
        private int exercisePage;
        private int height;
        private String pageId;
        /**
         * Null until set; its elements are WindowDetailBean.VoiceCorrectionBean objects, so that
         * class's shape decides what each correction holds.
         */
        private List<WindowDetailBean.VoiceCorrectionBean> voiceCorrection;
        private int width;
        private String writeIcon;
        private int pageTotalNum;

        public int getExercisePage() {
            return exercisePage;
        }

        public void setExercisePage(int exercisePage) {
            this.exercisePage = exercisePage;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getPageId() {
            return pageId;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        public List<WindowDetailBean.VoiceCorrectionBean> getVoiceCorrection() {
            return voiceCorrection;
        }

        public void setVoiceCorrection(List<WindowDetailBean.VoiceCorrectionBean> voiceCorrection) {
            this.voiceCorrection = voiceCorrection;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getWriteIcon() {
            return writeIcon;
        }

        public void setWriteIcon(String writeIcon) {
            this.writeIcon = writeIcon;
        }

        public int getPageTotalNum() {
            return pageTotalNum;
        }

        public void setPageTotalNum(int pageTotalNum) {
            this.pageTotalNum = pageTotalNum;
        }
    }
}
