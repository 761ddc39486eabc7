/*
 * Collects paths and URLs for an image and a voice clip, plus voiceTime as a String, through
 * setters only. The class has no getters, so nothing in it reads the stored values back.
 */
package com.qualezo.note.bean;

public class ImageVoiceMessageBean {
    private String imgLocalPath;
    private String remoteUrl;
    private String thumbnailImage;
    private String voiceLocalPath;
    private String voiceTime;
    private String voiceUrl;

    public void setImgLocalPath(String imgLocalPath) {
        this.imgLocalPath = imgLocalPath;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public void setVoiceLocalPath(String voiceLocalPath) {
        this.voiceLocalPath = voiceLocalPath;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
