/*
 * Wraps one WindowDetailBean.VoiceCorrectionBean under data, which is null if the reply carries
 * none.
 */
package com.qualezo.note.bean;

/**
 * Reply of a voice correction upload: the stored voice comment.
 */
public class VoiceBean {
    private WindowDetailBean.VoiceCorrectionBean data;

    public WindowDetailBean.VoiceCorrectionBean getData() {
        return data;
    }

    public void setData(WindowDetailBean.VoiceCorrectionBean data) {
        this.data = data;
    }
}
