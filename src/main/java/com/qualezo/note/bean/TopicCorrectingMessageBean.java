/*
 * Holds a corrected topic: the question and its picture, the answer picture, who corrected it and
 * with what result, and a list of voice comments placed on the answer. It repeats the topic fields
 * of TopicMessageBean instead of extending it, so the two are unrelated types and one cannot be
 * passed as the other. Both this class and VoiceCorrectionBean are Serializable. The whole record,
 * voice list included, can therefore go through Java serialization as long as the list object
 * itself is serializable.
 */
package com.qualezo.note.bean;

import java.io.Serializable;
import java.util.List;

public class TopicCorrectingMessageBean implements Serializable {
    /**
     * The answer picture and its size are kept apart from the topic picture fields below, so one
     * record carries both pictures.
     */
    private String answerImage;
    private String answerImageHeight;
    private String answerImageWidth;
    private String correctName;
    private String correctPhoto;
    /**
     * An int result that is 0 until set, with its values not checked here.
     */
    private int correctResult;
    private String id;
    private String topic;
    private String topicImage;
    private String topicImageThumbnail;
    private String topicSubject;
    private String topicType;
    /**
     * Each entry places one recorded comment at a point on the answer picture. The list is held by
     * reference and is null unless set.
     */
    private List<VoiceCorrectionBean> voiceList;
    /**
     * name, topicImageHeight and topicImageWidth have setters only, so they can be filled but not
     * read back through this class.
     */
    private String name;
    private String topicImageHeight;
    private String topicImageWidth;
    private int type;

    public String getAnswerImage() {
        return answerImage;
    }

    public void setAnswerImage(String answerImage) {
        this.answerImage = answerImage;
    }

    public String getAnswerImageHeight() {
        return answerImageHeight;
    }

    public void setAnswerImageHeight(String answerImageHeight) {
        this.answerImageHeight = answerImageHeight;
    }

    public String getAnswerImageWidth() {
        return answerImageWidth;
    }

    public void setAnswerImageWidth(String answerImageWidth) {
        this.answerImageWidth = answerImageWidth;
    }

    public String getCorrectName() {
        return correctName;
    }

    public void setCorrectName(String correctName) {
        this.correctName = correctName;
    }

    public String getCorrectPhoto() {
        return correctPhoto;
    }

    public void setCorrectPhoto(String correctPhoto) {
        this.correctPhoto = correctPhoto;
    }

    public int getCorrectResult() {
        return correctResult;
    }

    public void setCorrectResult(int correctResult) {
        this.correctResult = correctResult;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTopicImage() {
        return topicImage;
    }

    public void setTopicImage(String topicImage) {
        this.topicImage = topicImage;
    }

    public String getTopicImageThumbnail() {
        return topicImageThumbnail;
    }

    public void setTopicImageThumbnail(String topicImageThumbnail) {
        this.topicImageThumbnail = topicImageThumbnail;
    }

    public String getTopicSubject() {
        return topicSubject;
    }

    public void setTopicSubject(String topicSubject) {
        this.topicSubject = topicSubject;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public List<VoiceCorrectionBean> getVoiceList() {
        return voiceList;
    }

    public void setVoiceList(List<VoiceCorrectionBean> voiceList) {
        this.voiceList = voiceList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTopicImageHeight(String topicImageHeight) {
        this.topicImageHeight = topicImageHeight;
    }

    public void setTopicImageWidth(String topicImageWidth) {
        this.topicImageWidth = topicImageWidth;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Every value here is a string, coordinates and time included. A caller placing the mark must
     * parse coordinateX and coordinateY into numbers first, and their unit and origin are not
     * defined here.
     */
    public static class VoiceCorrectionBean implements Serializable {
        private String coordinateX;
        private String coordinateY;
        private String voice;
        private String voiceId;
        /**
         * voiceTime is kept as text, and nothing here checks that it is a number.
         */
        private String voiceTime;

        public String getCoordinateX() {
            return coordinateX;
        }

        public void setCoordinateX(String coordinateX) {
            this.coordinateX = coordinateX;
        }

        public String getCoordinateY() {
            return coordinateY;
        }

        public void setCoordinateY(String coordinateY) {
            this.coordinateY = coordinateY;
        }

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public String getVoiceId() {
            return voiceId;
        }

        public void setVoiceId(String voiceId) {
            this.voiceId = voiceId;
        }

        public String getVoiceTime() {
            return voiceTime;
        }

        public void setVoiceTime(String voiceTime) {
            this.voiceTime = voiceTime;
        }
    }
}
