/* Stand-in for RongCloud's ImageMessage ("RC:ImgMsg"): an image given by local, thumbnail and remote URIs. Nothing is uploaded here, so the media URL is the local file. */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Extends MessageContent directly, whereas the SDK's ImageMessage is a MediaMessageContent with
 * the shared media fields and upload handling.
 */
@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    // Uri doesn't go through Gson; the strings below are the stored form.
    private transient Uri thumUri;
    private transient Uri localUri;
    private transient Uri remoteUri;
    private boolean isFull;

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            thumUri = parse(json.optString("thumUri", null));
            localUri = parse(json.optString("localPath", null));
            remoteUri = parse(json.optString("imageUri", null));
            isFull = json.optBoolean("isFull");
            setExtra(json.optString("extra", null));
        } catch (JSONException ignored) {
        }
    }

    public static ImageMessage obtain(Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.localUri = localUri;
        message.thumUri = localUri;
        return message;
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage message = obtain(localUri);
        message.thumUri = thumUri;
        return message;
    }

    private static Uri parse(String s) {
        return s == null || s.isEmpty() ? null : Uri.parse(s);
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public void setThumUri(Uri thumUri) {
        this.thumUri = thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }

    /** The remote URI when there is one, else the local file. */
    public Uri getMediaUrl() {
        return remoteUri != null ? remoteUri : localUri;
    }

    public boolean isFull() {
        return isFull;
    }

    public void setIsFull(boolean isFull) {
        this.isFull = isFull;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // The thumbnail is stored only as its URI string; the SDK's image payload instead
            // carries the thumbnail itself, Base64-encoded, under "content".
            json.putOpt("thumUri", thumUri == null ? null : thumUri.toString());
            json.putOpt("localPath", localUri == null ? null : localUri.toString());
            json.putOpt("imageUri", remoteUri == null ? null : remoteUri.toString());
            json.put("isFull", isFull);
            json.putOpt("extra", getExtra());
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Parcelable.Creator<ImageMessage> CREATOR = new Parcelable.Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source.createByteArray());
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
