/*
 * Carries a group invitation as a counted message of the Rong IM library, with the same six fields
 * and JSON keys as AdminGroupInvitationMessage plus the inherited extra. Outgoing messages are
 * filled through the setters and serialized by encode. Incoming bodies and parcels pass through
 * the byte[] constructor into read, so both sides must agree on keys and types.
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
 * 群组邀请消息（RZ:RZGroupInvitation）。发送时 encode() 转成 JSON 字节，接收时由 (byte[]) 构造方法读回。
 */
@MessageTag(value = "RZ:RZGroupInvitation", flag = MessageTag.ISCOUNTED)
public class GroupInvitationMessage extends MessageContent {
    private String msgTitle;
    private String msgDate;
    /**
     * Travels as a JSON number with put; read's optInt turns a missing or unreadable value into 0,
     * so a real 0 and an absent key look alike.
     */
    private int contentId;
    private String groupId;
    private String groupIcon;
    private String groupName;

    public GroupInvitationMessage() {
    }

    public GroupInvitationMessage(byte[] data) {
        try {
            read(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (JSONException ignored) {
            // A malformed body leaves the fields empty.
        }
    }

    private void read(JSONObject json) {
        // With the null fallback, a body like {"groupName":"n","contentId":5} yields groupName n,
        // contentId 5 and null for the other strings.
        msgTitle = json.optString("msgTitle", null);
        msgDate = json.optString("msgDate", null);
        contentId = json.optInt("contentId");
        groupId = json.optString("groupId", null);
        groupIcon = json.optString("groupIcon", null);
        groupName = json.optString("groupName", null);
        // extra comes from MessageContent and is carried under its own key in the same object.
        setExtra(json.optString("extra", null));
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt leaves null strings out, and the null fallback in read undoes that.
            json.putOpt("msgTitle", msgTitle);
            json.putOpt("msgDate", msgDate);
            json.put("contentId", contentId);
            json.putOpt("groupId", groupId);
            json.putOpt("groupIcon", groupIcon);
            json.putOpt("groupName", groupName);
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

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public static final Parcelable.Creator<GroupInvitationMessage> CREATOR = new Parcelable.Creator<GroupInvitationMessage>() {
        @Override
        public GroupInvitationMessage createFromParcel(Parcel source) {
            // Expects the parcel to hold the encoded JSON as one byte array.
            return new GroupInvitationMessage(source.createByteArray());
        }

        @Override
        public GroupInvitationMessage[] newArray(int size) {
            return new GroupInvitationMessage[size];
        }
    };
}
