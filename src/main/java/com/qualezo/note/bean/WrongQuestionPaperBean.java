/*
 * Holds one wrong-question paper as parsed data: the same descriptive fields as
 * WrongQuestionBean.DataBean, without an id, plus the list of its questions as
 * WrongQuestionBean.TopicBean. Unlike WrongQuestionBean.DataBean, neither class here is
 * Serializable.
 */
package com.qualezo.note.bean;

import java.util.List;

public class WrongQuestionPaperBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String volumeName;
        private String gradeName;
        private String subjectName;
        private String createDate;
        /**
         * A path or url string stored as given; its form is not checked here.
         */
        private String pdfPath;
        /**
         * Reuses WrongQuestionBean's nested TopicBean instead of a type of its own, so changing
         * that class also changes the shape of this paper. Null when the answer has no topicList.
         */
        private List<WrongQuestionBean.TopicBean> topicList;

        public String getVolumeName() {
            return volumeName;
        }

        public void setVolumeName(String volumeName) {
            this.volumeName = volumeName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getPdfPath() {
            return pdfPath;
        }

        public void setPdfPath(String pdfPath) {
            this.pdfPath = pdfPath;
        }

        public List<WrongQuestionBean.TopicBean> getTopicList() {
            return topicList;
        }

        public void setTopicList(List<WrongQuestionBean.TopicBean> topicList) {
            this.topicList = topicList;
        }
    }
}
