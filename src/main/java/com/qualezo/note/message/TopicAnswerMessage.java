/*
 * Carries an answer payload as one content string plus the SDK's extra value, serialised to a
 * two-key JSON object. Senders build it with obtain, which stores the string unparsed, and
 * receivers rebuild it from bytes through read. The answer JSON is therefore nested as an escaped
 * string rather than as an object, and whoever reads getContent must parse it.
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
 * 题目作答消息：内容为作答的 JSON（TopicAnswerMessageBean）（RZ:TopicAnswerMsg）。发送时 encode() 转成 JSON 字节，接收时由 (byte[]) 构造方法读回。
 */
@MessageTag(value = "RZ:TopicAnswerMsg", flag = MessageTag.ISCOUNTED)
public class TopicAnswerMessage extends MessageContent {
    private String content;

    public TopicAnswerMessage() {
    }

    /**
     * UTF-8 must match encode's charset; if parsing fails, extra also stays unset.
     */
    public TopicAnswerMessage(byte[] data) {
        try {
            read(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (JSONException ignored) {
            // A malformed body leaves the fields empty.
        }
    }

    /**
     * The content string is stored verbatim; invalid JSON only surfaces when a receiver parses
     * getContent.
     */
    public static TopicAnswerMessage obtain(String content) {
        TopicAnswerMessage message = new TopicAnswerMessage();
        message.content = content;
        return message;
    }

    /**
     * Both keys fall back to null when absent, and extra is overwritten unconditionally.
     */
    private void read(JSONObject json) {
        content = json.optString("content", null);
        setExtra(json.optString("extra", null));
    }

    @Override
    public byte[] encode() {
        // putOpt drops null values; for example content "{\"a\":\"B\"}" with no extra becomes
        // {"content":"{\"a\":\"B\"}"}.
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
     * The parcel is expected to hold encode's output as a single byte array.
     */
    public static final Parcelable.Creator<TopicAnswerMessage> CREATOR = new Parcelable.Creator<TopicAnswerMessage>() {
        @Override
        public TopicAnswerMessage createFromParcel(Parcel source) {
            return new TopicAnswerMessage(source.createByteArray());
        }

        @Override
        public TopicAnswerMessage[] newArray(int size) {
            return new TopicAnswerMessage[size];
        }
    };
}
