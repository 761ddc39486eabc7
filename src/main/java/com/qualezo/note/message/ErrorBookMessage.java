/*
 * Carries a generated error book as a counted message of the Rong IM library: name, date, subject
 * and grade strings, a generate number, an expiry number, a URL and the inherited extra. encode
 * flattens them into one JSON object. The byte[] constructor passes the parsed object to read,
 * which is also the path a parcel takes, so any new field must be added to both encode and read
 * under the same key.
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
 * 错题本消息：生成的错题本及其链接（RZ:CreateErrorBookUrlMsg）。发送时 encode() 转成 JSON 字节，接收时由 (byte[]) 构造方法读回。
 */
@MessageTag(value = "RZ:CreateErrorBookUrlMsg", flag = MessageTag.ISCOUNTED)
public class ErrorBookMessage extends MessageContent {
    private String bookName;
    private String bookDate;
    private String bookSubject;
    private String bookGrade;
    /**
     * Sent with put, so 0 is written as 0; on read a missing value also becomes 0, so the two look
     * the same.
     */
    private int generate;
    /**
     * A long read with optLong, so values beyond the int range survive the round trip; its unit is
     * not fixed here.
     */
    private long expireTime;
    private String bookUrl;

    public ErrorBookMessage() {
    }

    public ErrorBookMessage(byte[] data) {
        try {
            read(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (JSONException ignored) {
            // A malformed body leaves the fields empty.
        }
    }

    private void read(JSONObject json) {
        bookName = json.optString("bookName", null);
        bookDate = json.optString("bookDate", null);
        bookSubject = json.optString("bookSubject", null);
        bookGrade = json.optString("bookGrade", null);
        generate = json.optInt("generate");
        // Example: the body {"bookName":"b","generate":1} gives bookName b, generate 1, expireTime
        // 0 and null for every other string.
        expireTime = json.optLong("expireTime");
        bookUrl = json.optString("bookUrl", null);
        setExtra(json.optString("extra", null));
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        // String fields use putOpt and are dropped when null; the two numbers use put and are
        // always present.
        try {
            json.putOpt("bookName", bookName);
            json.putOpt("bookDate", bookDate);
            json.putOpt("bookSubject", bookSubject);
            json.putOpt("bookGrade", bookGrade);
            json.put("generate", generate);
            json.put("expireTime", expireTime);
            json.putOpt("bookUrl", bookUrl);
            json.putOpt("extra", getExtra());
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookDate() {
        return bookDate;
    }

    public void setBookDate(String bookDate) {
        this.bookDate = bookDate;
    }

    public String getBookSubject() {
        return bookSubject;
    }

    public void setBookSubject(String bookSubject) {
        this.bookSubject = bookSubject;
    }

    public String getBookGrade() {
        return bookGrade;
    }

    public void setBookGrade(String bookGrade) {
        this.bookGrade = bookGrade;
    }

    public int getGenerate() {
        return generate;
    }

    public void setGenerate(int generate) {
        this.generate = generate;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public static final Parcelable.Creator<ErrorBookMessage> CREATOR = new Parcelable.Creator<ErrorBookMessage>() {
        @Override
        public ErrorBookMessage createFromParcel(Parcel source) {
            // The parcel must hold the JSON body as one byte array, which is decoded through the
            // byte[] constructor.
            return new ErrorBookMessage(source.createByteArray());
        }

        @Override
        public ErrorBookMessage[] newArray(int size) {
            return new ErrorBookMessage[size];
        }
    };
}
