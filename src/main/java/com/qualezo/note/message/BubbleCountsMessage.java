/*
 * Carries one content string as a status message of the Rong IM library, which the class comment
 * says is neither stored nor counted. obtain builds an outgoing message and encode writes it as
 * JSON. The byte[] constructor and read restore it on receipt or from a parcel.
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
 * 会话气泡计数更新：状态消息，不存储不计数（RZ:RZBubbleCount）。发送时 encode() 转成 JSON 字节，接收时由 (byte[]) 构造方法读回。
 */
@MessageTag(value = "RZ:RZBubbleCount", flag = MessageTag.STATUS)
public class BubbleCountsMessage extends MessageContent {
    private String content;

    public BubbleCountsMessage() {
    }

    public BubbleCountsMessage(byte[] data) {
        try {
            read(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (JSONException ignored) {
            // A malformed body leaves the fields empty.
        }
    }

    /**
     * Sets only content; extra stays unset until setExtra is called.
     */
    public static BubbleCountsMessage obtain(String content) {
        BubbleCountsMessage message = new BubbleCountsMessage();
        message.content = content;
        return message;
    }

    private void read(JSONObject json) {
        // A missing key gives null, matching encode, where putOpt drops null fields, so null
        // round-trips as null.
        content = json.optString("content", null);
        setExtra(json.optString("extra", null));
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("content", content);
            // extra is inherited from MessageContent and rides in the same JSON object.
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

    public static final Parcelable.Creator<BubbleCountsMessage> CREATOR = new Parcelable.Creator<BubbleCountsMessage>() {
        @Override
        public BubbleCountsMessage createFromParcel(Parcel source) {
            // Decodes the parcel's single byte array through the byte[] constructor.
            return new BubbleCountsMessage(source.createByteArray());
        }

        @Override
        public BubbleCountsMessage[] newArray(int size) {
            return new BubbleCountsMessage[size];
        }
    };
}
