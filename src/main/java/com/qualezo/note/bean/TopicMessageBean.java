/*
 * Describes one topic sent as a message: an id, the question text, a subject and topic type, the
 * question picture with its thumbnail and size, and an int type code. It is Serializable, so it
 * can go through Java serialization, and TopicAnswerMessageBean extends it with the answer side.
 */
package com.qualezo.note.bean;

import java.io.Serializable;

public class TopicMessageBean implements Serializable {
    private String id;
    private String topic;
    private String topicImage;
    /**
     * Picture height and width are strings, so getting the aspect ratio means parsing both first.
     * For example, height "600" over width "800" gives 0.75.
     */
    private String topicImageHeight;
    private String topicImageThumbnail;
    private String topicImageWidth;
    private String topicSubject;
    private String topicType;
    /**
     * A plain int that is 0 when unset, with no checks on its values here.
     */
    private int type;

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

    public String getTopicImageHeight() {
        return topicImageHeight;
    }

    public void setTopicImageHeight(String topicImageHeight) {
        this.topicImageHeight = topicImageHeight;
    }

    public String getTopicImageThumbnail() {
        return topicImageThumbnail;
    }

    public void setTopicImageThumbnail(String topicImageThumbnail) {
        this.topicImageThumbnail = topicImageThumbnail;
    }

    public String getTopicImageWidth() {
        return topicImageWidth;
    }

    public void setTopicImageWidth(String topicImageWidth) {
        this.topicImageWidth = topicImageWidth;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
