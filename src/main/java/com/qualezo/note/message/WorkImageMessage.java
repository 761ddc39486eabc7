/*
 * Carries a shared notebook-page payload as one content string plus the SDK's extra value, as a
 * JSON object with the keys content and extra. obtain or the setter fills an outgoing message and
 * encode serialises it. The byte-array constructor parses received bytes through read. The page
 * JSON is kept as an escaped string value, so getContent returns it unparsed.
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
 * 作业（分享笔记页）消息：内容为 WorkImageMessageBean 的 JSON（RZ:WorkImageMsg）。发送时 encode() 转成 JSON 字节，接收时由 (byte[]) 构造方法读回。
 */
@MessageTag(value = "RZ:WorkImageMsg", flag = MessageTag.ISCOUNTED)
public class WorkImageMessage extends MessageContent {
    private String content;

    public WorkImageMessage() {
    }

    /**
     * Decoded as UTF-8 like encode's output; a failed parse leaves extra unset too.
     */
    public WorkImageMessage(byte[] data) {
        try {
            read(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (JSONException ignored) {
            // A malformed body leaves the fields empty.
        }
    }

    /**
     * Stores the caller's string without parsing, so malformed page JSON passes through unchanged.
     */
    public static WorkImageMessage obtain(String content) {
        WorkImageMessage message = new WorkImageMessage();
        message.content = content;
        return message;
    }

    /**
     * An absent key gives null, and both values are replaced even if already set.
     */
    private void read(JSONObject json) {
        content = json.optString("content", null);
        setExtra(json.optString("extra", null));
    }

    @Override
    public byte[] encode() {
        // putOpt leaves out nulls; a message with neither value set encodes to {}.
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
     * Expects the parcel to carry encode's bytes as one array.
     */
    public static final Parcelable.Creator<WorkImageMessage> CREATOR = new Parcelable.Creator<WorkImageMessage>() {
        @Override
        public WorkImageMessage createFromParcel(Parcel source) {
            return new WorkImageMessage(source.createByteArray());
        }

        @Override
        public WorkImageMessage[] newArray(int size) {
            return new WorkImageMessage[size];
        }
    };
}
