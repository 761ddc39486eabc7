/*
 * The outer class has no members and only scopes DataBean. DataBean pairs a page id and a
 * codeIdStr string with a list of DrawDot objects.
 */
package com.qualezo.note.bean;

import com.qualezo.note.room.DrawDot;

import java.util.List;

public class BookPointDrawDotBean {
    public static class DataBean {
        private List<DrawDot> text;
        private String codeIdStr;
        private String pageId;

        public List<DrawDot> getText() {
            return text;
        }

        /**
         * Stores the given list itself, so changes a caller makes to it afterwards are seen
         * through getText.
         */
        public void setText(List<DrawDot> text) {
            this.text = text;
        }

        public String getCodeIdStr() {
            return codeIdStr;
        }

        public void setCodeIdStr(String codeIdStr) {
            this.codeIdStr = codeIdStr;
        }

        public String getPageId() {
            return pageId;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }
    }
}
