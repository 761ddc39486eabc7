/*
 * Stand-in for RongCloud imlib's MessageContent: the body of a message. A type is named by its
 * io.rong.imlib.MessageTag annotation, turns itself into JSON bytes with encode() and is read back
 * through a public (byte[]) constructor; it is Parcelable like the SDK's.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class MessageContent implements Parcelable {
    // Not serialised by Gson: Uri fields don't serialise cleanly.
    private transient UserInfo userInfo;
    private String extra;
    private boolean destruct;
    private long destructTime;

    protected MessageContent() {
    }

    protected MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo info) {
        this.userInfo = info;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    public long getDestructTime() {
        return destructTime;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
    }

    /** Words a keyword search matches; null when the type is not searchable. */
    public List<String> getSearchableWord() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Default parcel form: the encoded bytes; CREATORs read them back with the (byte[]) constructor. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
