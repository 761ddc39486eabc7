/*
 * Carries a question payload as one content string plus the SDK's extra value. encode writes both
 * as a JSON object, and the byte-array constructor reads them back through read. obtain stores the
 * question JSON as a plain string, so it is nested escaped inside the outer object and must be
 * parsed again by the receiver.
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
 * 题目消息：内容为题目的 JSON（TopicMessageBean）（RZ:TopicMsg）。发送时 encode() 转成 JSON 字节，接收时由 (byte[]) 构造方法读回。
 */
@MessageTag(value = "RZ:TopicMsg", flag = MessageTag.ISCOUNTED)
public class TopicMessage extends MessageContent {
    private String content;

    public TopicMessage() {
    }

    /**
     * UTF-8 decoding matches encode; on failure extra is not set either.
     */
    public TopicMessage(byte[] data) {
        try {
            read(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (JSONException ignored) {
            // A malformed body leaves the fields empty.
        }
    }

    /**
     * No validation: content is kept exactly as passed.
     */
    public static TopicMessage obtain(String content) {
        TopicMessage message = new TopicMessage();
        message.content = content;
        return message;
    }

    /**
     * Missing content or extra keys leave those values null.
     */
    private void read(JSONObject json) {
        content = json.optString("content", null);
        setExtra(json.optString("extra", null));
    }

    @Override
    public byte[] encode() {
        // A message with only content set encodes to one key, since putOpt ignores the null extra.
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
     * Reads one byte array from the parcel and decodes it as encoded JSON.
     */
    public static final Parcelable.Creator<TopicMessage> CREATOR = new Parcelable.Creator<TopicMessage>() {
        @Override
        public TopicMessage createFromParcel(Parcel source) {
            return new TopicMessage(source.createByteArray());
        }

        @Override
        public TopicMessage[] newArray(int size) {
            return new TopicMessage[size];
        }
    };
}
