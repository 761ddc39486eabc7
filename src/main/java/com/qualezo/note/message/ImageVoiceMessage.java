/*
 * Carries a handwriting-image-plus-voice reply as six string fields and the SDK's extra value. A
 * message is filled in one of three ways: through the setters, by obtain from a bean's JSON, or by
 * the byte-array constructor from received bytes. Both parsing paths go through read, so its key
 * names must stay identical to those encode writes. encode leaves out null fields and read turns
 * an absent key back into null, so a null field comes back as null after a round trip.
 */
package com.qualezo.note.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 书写回复消息：书写图片加语音，字段同 ImageVoiceMessageBean（RZ:ImageVoiceMessage）。发送时 encode() 转成 JSON 字节，接收时由 (byte[]) 构造方法读回。
 */
@MessageTag(value = "RZ:ImageVoiceMessage", flag = MessageTag.ISCOUNTED)
public class ImageVoiceMessage extends MessageContent {
    /**
     * Each field maps to the JSON key of the same name in read and encode; renaming a field
     * changes the wire format only if those keys are changed too.
     */
    private String thumbnailImage;
    private String remoteUrl;
    private String voiceUrl;
    private String voiceTime;
    private String voiceLocalPath;
    private String imgLocalPath;

    public ImageVoiceMessage() {
    }

    /**
     * Bytes are read as UTF-8, the charset encode writes; on a parse failure extra is never set
     * either.
     */
    public ImageVoiceMessage(byte[] data) {
        try {
            read(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (JSONException ignored) {
            // A malformed body leaves the fields empty.
        }
    }

    /** Builds the message from the JSON of an ImageVoiceMessageBean. */
    public static ImageVoiceMessage obtain(String json) {
        ImageVoiceMessage message = new ImageVoiceMessage();
        try {
            // A malformed string is swallowed, so the caller gets a message rather than an
            // exception; for example obtain("{\"voiceTime\":\"12\"}") yields voiceTime "12" with
            // the other five fields null.
            message.read(new JSONObject(json));
        } catch (JSONException ignored) {
        }
        return message;
    }

    /**
     * Overwrites all six fields and extra, using null for every key the object lacks, so running
     * it on a filled message clears anything the JSON omits.
     */
    private void read(JSONObject json) {
        thumbnailImage = json.optString("thumbnailImage", null);
        remoteUrl = json.optString("remoteUrl", null);
        voiceUrl = json.optString("voiceUrl", null);
        voiceTime = json.optString("voiceTime", null);
        voiceLocalPath = json.optString("voiceLocalPath", null);
        imgLocalPath = json.optString("imgLocalPath", null);
        setExtra(json.optString("extra", null));
    }

    @Override
    public byte[] encode() {
        // putOpt skips null values, so a message with only remoteUrl set encodes to a one-key
        // object {"remoteUrl":...}, and read on the other side restores the rest as null.
        JSONObject json = new JSONObject();
        try {
            json.putOpt("thumbnailImage", thumbnailImage);
            json.putOpt("remoteUrl", remoteUrl);
            json.putOpt("voiceUrl", voiceUrl);
            json.putOpt("voiceTime", voiceTime);
            json.putOpt("voiceLocalPath", voiceLocalPath);
            json.putOpt("imgLocalPath", imgLocalPath);
            json.putOpt("extra", getExtra());
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getVoiceLocalPath() {
        return voiceLocalPath;
    }

    public void setVoiceLocalPath(String voiceLocalPath) {
        this.voiceLocalPath = voiceLocalPath;
    }

    public String getImgLocalPath() {
        return imgLocalPath;
    }

    public void setImgLocalPath(String imgLocalPath) {
        this.imgLocalPath = imgLocalPath;
    }

    /**
     * Expects the parcel to hold the encoded JSON as one byte array and decodes it exactly as
     * received bytes are.
     */
    public static final Parcelable.Creator<ImageVoiceMessage> CREATOR = new Parcelable.Creator<ImageVoiceMessage>() {
        @Override
        public ImageVoiceMessage createFromParcel(Parcel source) {
            return new ImageVoiceMessage(source.createByteArray());
        }

        @Override
        public ImageVoiceMessage[] newArray(int size) {
            return new ImageVoiceMessage[size];
        }
    };
}
