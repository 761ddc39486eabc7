/*
 * Extends a topic message with the answer side: the answer picture, its size, and the name and id
 * of the sender. As a subclass it inherits TopicMessageBean's Serializable marker, so it can go
 * through Java serialization like its parent.
 */
package com.qualezo.note.bean;

/** A topic message together with its answer picture and who answered. */
public class TopicAnswerMessageBean extends TopicMessageBean {
    private String answerImage;
    /**
     * Height and width stay strings, as in the parent's topic image fields, so parse them before
     * using them as numbers.
     */
    private String answerImageHeight;
    private String answerImageWidth;
    private String name;
    private String sendUserId;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }
}
