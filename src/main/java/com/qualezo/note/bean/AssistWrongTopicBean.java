/*
 * A reply listing wrong questions, each a Serializable DataBean with an id and a title.
 */
package com.qualezo.note.bean;

import java.io.Serializable;
import java.util.List;

public class AssistWrongTopicBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable, so entries can be passed in extras.
     */
    public static class DataBean implements Serializable {
        private String questTitle;
        private String questId;

        public DataBean() {
        }

        /**
         * Builds an entry from an id alone; the title stays null until set.
         */
        public DataBean(String questId) {
            this.questId = questId;
        }

        public String getQuestTitle() {
            return questTitle;
        }

        public void setQuestTitle(String questTitle) {
            this.questTitle = questTitle;
        }

        public String getQuestId() {
            return questId;
        }

        public void setQuestId(String questId) {
            this.questId = questId;
        }
    }
}
