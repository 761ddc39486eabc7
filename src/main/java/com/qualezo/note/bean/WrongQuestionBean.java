/*
 * Holds a list of wrong-question records as parsed data, one DataBean per record, each with its
 * grade, subject, volume, creation date and a pdf path. TopicBean describes a single question; no
 * field of this class uses it, but WrongQuestionPaperBean.DataBean holds a list of it. DataBean is
 * Serializable, so one record can be serialized on its own, while the outer list wrapper and
 * TopicBean cannot.
 */
package com.qualezo.note.bean;

import java.io.Serializable;
import java.util.List;

public class WrongQuestionBean {
    /**
     * Null rather than empty when the answer has no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String createDate;
        private String gradeName;
        private String id;
        /**
         * pdfPath is stored as given; nothing here checks that it is non-empty or that it points
         * to an existing file.
         */
        private String pdfPath;
        private String subjectName;
        private String volumeName;

        public DataBean() {
        }

        /**
         * Builds a record that carries only its id, with every other field null, so code reading
         * such a record must not expect names or a pdf path.
         */
        public DataBean(String id) {
            this.id = id;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPdfPath() {
            return pdfPath;
        }

        public void setPdfPath(String pdfPath) {
            this.pdfPath = pdfPath;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getVolumeName() {
            return volumeName;
        }

        public void setVolumeName(String volumeName) {
            this.volumeName = volumeName;
        }
    }

    /**
     * Not Serializable, unlike DataBean, so serializing anything that holds TopicBean instances
     * throws NotSerializableException.
     */
    public static class TopicBean {
        private String dry;
        private String id;
        /**
         * topicSort is a String, so sorting topics by it compares text: "10" comes before "9"
         * unless the values are parsed to numbers first.
         */
        private String topicSort;

        public String getDry() {
            return dry;
        }

        public void setDry(String dry) {
            this.dry = dry;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTopicSort() {
            return topicSort;
        }

        public void setTopicSort(String topicSort) {
            this.topicSort = topicSort;
        }
    }
}
