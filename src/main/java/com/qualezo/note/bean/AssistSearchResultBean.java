/*
 * The reply to a question search. data holds one DataBean with the question's title, answer, hint
 * lines, rethink text, subject and type, plus related practice questions and videos. The nested
 * types are Serializable, so a result can be passed between screens, while the outer envelope is
 * not. isEmpty marks a result that found no question.
 */
package com.qualezo.note.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssistSearchResultBean {
    /**
     * Null when the reply has no data field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Declared as ArrayList, a Serializable concrete type, like videoList.
         */
        private ArrayList<PracticeBean> practiceList;
        private String questAnswer;
        /**
         * Each hint is a separate string; the list may be null.
         */
        private List<String> questHint;
        private String questId;
        private String questRethink;
        private String questTitle;
        private String subject;
        private String type;
        private ArrayList<VideoBean> videoList;

        public ArrayList<PracticeBean> getPracticeList() {
            return practiceList;
        }

        public void setPracticeList(ArrayList<PracticeBean> practiceList) {
            this.practiceList = practiceList;
        }

        public String getQuestAnswer() {
            return questAnswer;
        }

        public void setQuestAnswer(String questAnswer) {
            this.questAnswer = questAnswer;
        }

        public List<String> getQuestHint() {
            return questHint;
        }

        public void setQuestHint(List<String> questHint) {
            this.questHint = questHint;
        }

        public String getQuestId() {
            return questId;
        }

        public void setQuestId(String questId) {
            this.questId = questId;
        }

        public String getQuestRethink() {
            return questRethink;
        }

        public void setQuestRethink(String questRethink) {
            this.questRethink = questRethink;
        }

        public String getQuestTitle() {
            return questTitle;
        }

        public void setQuestTitle(String questTitle) {
            this.questTitle = questTitle;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public ArrayList<VideoBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(ArrayList<VideoBean> videoList) {
            this.videoList = videoList;
        }

        /** True when the search found no question. */
        public boolean isEmpty() {
            // True for a null or empty questId ("" gives true, "q1" gives false); other fields are
            // not checked, so a result with a title but no id still counts as empty.
            return questId == null || questId.isEmpty();
        }
    }

    /**
     * A related practice question: its id and title.
     */
    public static class PracticeBean implements Serializable {
        private String questId;
        private String questTitle;

        public String getQuestId() {
            return questId;
        }

        public void setQuestId(String questId) {
            this.questId = questId;
        }

        public String getQuestTitle() {
            return questTitle;
        }

        public void setQuestTitle(String questTitle) {
            this.questTitle = questTitle;
        }
    }

    /**
     * A related video: name, time and URL, stored as strings; videoTime is not parsed here.
     */
    public static class VideoBean implements Serializable {
        private String videoName;
        private String videoTime;
        private String videoUrl;

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVideoTime() {
            return videoTime;
        }

        public void setVideoTime(String videoTime) {
            this.videoTime = videoTime;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }}
