/*
 * Carries a member-invitation notice as a counted message of the Rong IM library: a title, a date
 * string, contentId and the inherited extra. encode writes them into one JSON object. The byte[]
 * constructor hands the parsed object to read, which is also how a parcel is restored, so both
 * must keep the same keys.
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
 * 群成员邀请入群（企业邀请）消息（RZ:RZGroupAuthenticationMsg）。发送时 encode() 转成 JSON 字节，接收时由 (byte[]) 构造方法读回。
 */
@MessageTag(value = "RZ:RZGroupAuthenticationMsg", flag = MessageTag.ISCOUNTED)
public class GroupSystemInvitationMessage extends MessageContent {
    private String msgTitle;
    private String msgDate;
    /**
     * Always written with put; a missing value reads back as 0.
     */
    private int contentId;

    public GroupSystemInvitationMessage() {
    }

    public GroupSystemInvitationMessage(byte[] data) {
        try {
            read(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (JSONException ignored) {
            // A malformed body leaves the fields empty.
        }
    }

    private void read(JSONObject json) {
        // For example {"msgTitle":"t"} reads as title t, date null and contentId 0; keys not
        // listed here are ignored.
        msgTitle = json.optString("msgTitle", null);
        msgDate = json.optString("msgDate", null);
        contentId = json.optInt("contentId");
        setExtra(json.optString("extra", null));
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt leaves null strings out, and read's null fallback restores them as null.
            json.putOpt("msgTitle", msgTitle);
            json.putOpt("msgDate", msgDate);
            json.put("contentId", contentId);
            json.putOpt("extra", getExtra());
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(String msgDate) {
        this.msgDate = msgDate;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public static final Parcelable.Creator<GroupSystemInvitationMessage> CREATOR = new Parcelable.Creator<GroupSystemInvitationMessage>() {
        @Override
        public GroupSystemInvitationMessage createFromParcel(Parcel source) {
            // Decodes one byte array from the parcel through the byte[] constructor.
            return new GroupSystemInvitationMessage(source.createByteArray());
        }

        @Override
        public GroupSystemInvitationMessage[] newArray(int size) {
            return new GroupSystemInvitationMessage[size];
        }
    };
}
