/*
 * Sends one opaque content string, plus the SDK's extra value, as a JSON object with the keys
 * content and extra. obtain stores content without parsing it. The byte-array constructor and read
 * take it back out of received bytes. content therefore travels as an escaped string value, not as
 * a nested object.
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
 * 直播消息：内容为 LiveImageMessageBean 的 JSON（RZ:LiveVideoMsg）。发送时 encode() 转成 JSON 字节，接收时由 (byte[]) 构造方法读回。
 */
@MessageTag(value = "RZ:LiveVideoMsg", flag = MessageTag.ISCOUNTED)
public class LiveMessage extends MessageContent {
    private String content;

    public LiveMessage() {
    }

    /**
     * Read as UTF-8 to match encode; a failed parse also leaves extra unset.
     */
    public LiveMessage(byte[] data) {
        try {
            read(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (JSONException ignored) {
            // A malformed body leaves the fields empty.
        }
    }

    /**
     * content is kept as given, even if it is not valid JSON; a null content is left out by
     * encode.
     */
    public static LiveMessage obtain(String content) {
        LiveMessage message = new LiveMessage();
        message.content = content;
        return message;
    }

    /**
     * Key names must match encode; a missing key yields null rather than an empty string.
     */
    private void read(JSONObject json) {
        content = json.optString("content", null);
        setExtra(json.optString("extra", null));
    }

    @Override
    public byte[] encode() {
        // Example: obtain("{\"id\":3}") with no extra encodes to {"content":"{\"id\":3}"}, the
        // inner JSON escaped inside the outer string.
        JSONObject json = new JSONObject();
        try {
            json.putOpt("content", content);
            json.putOpt("extra", getExtra());
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Expects the parcel's byte array to be the output of encode.
     */
    public static final Parcelable.Creator<LiveMessage> CREATOR = new Parcelable.Creator<LiveMessage>() {
        @Override
        public LiveMessage createFromParcel(Parcel source) {
            return new LiveMessage(source.createByteArray());
        }

        @Override
        public LiveMessage[] newArray(int size) {
            return new LiveMessage[size];
        }
    };
}
