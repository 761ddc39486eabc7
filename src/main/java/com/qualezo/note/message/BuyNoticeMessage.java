/*
 * Carries a purchase notice as a counted message of the Rong IM library: a title, two date strings
 * and the inherited extra. encode writes them into one flat JSON object. The byte[] constructor
 * feeds the parsed object to read, so the two must keep matching keys.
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
 * 交易通知消息（RZ:RZBuyNoticeMsg）。发送时 encode() 转成 JSON 字节，接收时由 (byte[]) 构造方法读回。
 */
@MessageTag(value = "RZ:RZBuyNoticeMsg", flag = MessageTag.ISCOUNTED)
public class BuyNoticeMessage extends MessageContent {
    private String msgTitle;
    /**
     * Both dates are kept as plain strings; nothing here parses or checks their format.
     */
    private String msgBuyDate;
    private String msgEndDate;

    public BuyNoticeMessage() {
    }

    public BuyNoticeMessage(byte[] data) {
        try {
            read(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (JSONException ignored) {
            // A malformed body leaves the fields empty.
        }
    }

    private void read(JSONObject json) {
        // Each optString falls back to null, so a body such as {"msgTitle":"t"} leaves both dates
        // null.
        msgTitle = json.optString("msgTitle", null);
        msgBuyDate = json.optString("msgBuyDate", null);
        msgEndDate = json.optString("msgEndDate", null);
        setExtra(json.optString("extra", null));
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt omits null fields, which read turns back into null, so unset fields stay
            // unset after a round trip.
            json.putOpt("msgTitle", msgTitle);
            json.putOpt("msgBuyDate", msgBuyDate);
            json.putOpt("msgEndDate", msgEndDate);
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

    public String getMsgBuyDate() {
        return msgBuyDate;
    }

    public void setMsgBuyDate(String msgBuyDate) {
        this.msgBuyDate = msgBuyDate;
    }

    public String getMsgEndDate() {
        return msgEndDate;
    }

    public void setMsgEndDate(String msgEndDate) {
        this.msgEndDate = msgEndDate;
    }

    public static final Parcelable.Creator<BuyNoticeMessage> CREATOR = new Parcelable.Creator<BuyNoticeMessage>() {
        @Override
        public BuyNoticeMessage createFromParcel(Parcel source) {
            // Rebuilds from one byte array read from the parcel, decoded like a received body.
            return new BuyNoticeMessage(source.createByteArray());
        }

        @Override
        public BuyNoticeMessage[] newArray(int size) {
            return new BuyNoticeMessage[size];
        }
    };
}
