/*
 * Carries a correction or comment payload as one content string plus the SDK's extra value,
 * converted to and from a JSON object with the keys content and extra. obtain or setContent fills
 * the outgoing message. The byte-array constructor fills the incoming one through read. Because
 * content is written as a string value, the correction JSON arrives escaped and needs its own
 * parse after getContent.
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
 * 讲题（点评）消息：内容为点评的 JSON（RZ:TopicCorrectingMsg）。发送时 encode() 转成 JSON 字节，接收时由 (byte[]) 构造方法读回。
 */
@MessageTag(value = "RZ:TopicCorrectingMsg", flag = MessageTag.ISCOUNTED)
public class TopicCorrectingMessage extends MessageContent {
    private String content;

    public TopicCorrectingMessage() {
    }

    /**
     * Decodes with UTF-8 to mirror encode; a failed parse leaves extra unset as well.
     */
    public TopicCorrectingMessage(byte[] data) {
        try {
            read(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (JSONException ignored) {
            // A malformed body leaves the fields empty.
        }
    }

    /**
     * content is stored as given without checking it is JSON; null is allowed and simply omitted
     * when encoding.
     */
    public static TopicCorrectingMessage obtain(String content) {
        TopicCorrectingMessage message = new TopicCorrectingMessage();
        message.content = content;
        return message;
    }

    /**
     * Any key not present reads as null, replacing whatever the field held.
     */
    private void read(JSONObject json) {
        content = json.optString("content", null);
        setExtra(json.optString("extra", null));
    }

    @Override
    public byte[] encode() {
        // Only non-null values are written, so a message with content "x" and no extra encodes to
        // {"content":"x"}.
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
     * Relies on the parcel carrying the encoded JSON as one byte array.
     */
    public static final Parcelable.Creator<TopicCorrectingMessage> CREATOR = new Parcelable.Creator<TopicCorrectingMessage>() {
        @Override
        public TopicCorrectingMessage createFromParcel(Parcel source) {
            return new TopicCorrectingMessage(source.createByteArray());
        }

        @Override
        public TopicCorrectingMessage[] newArray(int size) {
            return new TopicCorrectingMessage[size];
        }
    };
}
