/* Stand-in for RongCloud calllib's CallSTerminateMessage ("RC:VSTMsg"): the summary left in a chat when a call ends. */
package io.rong.calllib.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:VSTMsg", flag = MessageTag.ISPERSISTED)
public class CallSTerminateMessage extends MessageContent {
    /**
     * Keeps only the duration and the media type, while RongCloud's message also carries the
     * call's end reason and direction.
     */
    private long duration;
    private int mediaType;

    public CallSTerminateMessage() {
    }

    public CallSTerminateMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            duration = json.optLong("duration");
            mediaType = json.optInt("mediaType");
        } catch (JSONException ignored) {
        }
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("duration", duration);
            json.put("mediaType", mediaType);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Parcelable.Creator<CallSTerminateMessage> CREATOR = new Parcelable.Creator<CallSTerminateMessage>() {
        @Override
        public CallSTerminateMessage createFromParcel(Parcel source) {
            return new CallSTerminateMessage(source.createByteArray());
        }

        @Override
        public CallSTerminateMessage[] newArray(int size) {
            return new CallSTerminateMessage[size];
        }
    };
}
