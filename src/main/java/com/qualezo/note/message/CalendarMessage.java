/*
 * Wraps one content string, which the class comment says is a schedule serialized as JSON text, in
 * a counted message of the Rong IM library. obtain builds an outgoing message. encode nests
 * content as a string value inside the outer JSON object, and the byte[] constructor with read
 * unwraps it again.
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
 * 日程消息：内容为日程的 JSON（CalendarMessageBean）（RZ:ScheduleMsg）。发送时 encode() 转成 JSON 字节，接收时由 (byte[]) 构造方法读回。
 */
@MessageTag(value = "RZ:ScheduleMsg", flag = MessageTag.ISCOUNTED)
public class CalendarMessage extends MessageContent {
    private String content;

    public CalendarMessage() {
    }

    public CalendarMessage(byte[] data) {
        try {
            read(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (JSONException ignored) {
            // A malformed body leaves the fields empty.
        }
    }

    /**
     * Only content is set; extra stays unset.
     */
    public static CalendarMessage obtain(String content) {
        CalendarMessage message = new CalendarMessage();
        message.content = content;
        return message;
    }

    private void read(JSONObject json) {
        // content comes back as the raw string, still unparsed; a missing key gives null.
        content = json.optString("content", null);
        setExtra(json.optString("extra", null));
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt leaves out a null content, so the receiver's read falls back to null.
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

    public static final Parcelable.Creator<CalendarMessage> CREATOR = new Parcelable.Creator<CalendarMessage>() {
        @Override
        public CalendarMessage createFromParcel(Parcel source) {
            // Decodes the parcel's byte array through the byte[] constructor.
            return new CalendarMessage(source.createByteArray());
        }

        @Override
        public CalendarMessage[] newArray(int size) {
            return new CalendarMessage[size];
        }
    };
}
