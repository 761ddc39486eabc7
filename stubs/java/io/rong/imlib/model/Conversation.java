/* Stand-in for RongCloud imlib's Conversation: a chat with its latest message, unread count, top and notification state. */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Conversation implements Parcelable {
    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private String portraitUrl;
    private int unreadMessageCount;
    private boolean isTop;
    private MessageContent latestMessage;
    private int latestMessageId;
    private String objectName;
    private String senderUserId;
    private String senderUserName;
    private long receivedTime;
    private long sentTime;
    private String draft;
    private ConversationNotificationStatus notificationStatus = ConversationNotificationStatus.NOTIFY;

    public Conversation() {
    }

    public static Conversation obtain(ConversationType type, String targetId, String title) {
        Conversation conversation = new Conversation();
        conversation.conversationType = type;
        conversation.targetId = targetId;
        conversation.conversationTitle = title;
        return conversation;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public void setLatestMessageId(int latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getSenderUserName() {
        return senderUserName;
    }

    public void setSenderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(ConversationNotificationStatus notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    protected Conversation(Parcel in) {
        conversationType = ConversationType.setValue(in.readInt());
        targetId = in.readString();
        conversationTitle = in.readString();
        portraitUrl = in.readString();
        unreadMessageCount = in.readInt();
        isTop = in.readInt() == 1;
        latestMessage = in.readParcelable(getClass().getClassLoader());
        latestMessageId = in.readInt();
        objectName = in.readString();
        senderUserId = in.readString();
        senderUserName = in.readString();
        receivedTime = in.readLong();
        sentTime = in.readLong();
        draft = in.readString();
        notificationStatus = ConversationNotificationStatus.setValue(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(conversationType == null ? ConversationType.NONE.getValue() : conversationType.getValue());
        dest.writeString(targetId);
        dest.writeString(conversationTitle);
        dest.writeString(portraitUrl);
        dest.writeInt(unreadMessageCount);
        dest.writeInt(isTop ? 1 : 0);
        dest.writeParcelable(latestMessage, flags);
        dest.writeInt(latestMessageId);
        dest.writeString(objectName);
        dest.writeString(senderUserId);
        dest.writeString(senderUserName);
        dest.writeLong(receivedTime);
        dest.writeLong(sentTime);
        dest.writeString(draft);
        dest.writeInt(notificationStatus == null ? 1 : notificationStatus.getValue());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Conversation> CREATOR = new Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel in) {
            return new Conversation(in);
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };

    public enum ConversationType {
        NONE(0, "none"), PRIVATE(1, "private"), DISCUSSION(2, "discussion"), GROUP(3, "group"),
        CHATROOM(4, "chatroom"), CUSTOMER_SERVICE(5, "customer_service"), SYSTEM(6, "system");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public static ConversationType setValue(int code) {
            for (ConversationType type : values()) {
                if (type.value == code) {
                    return type;
                }
            }
            return NONE;
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0), NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ConversationNotificationStatus setValue(int code) {
            return code == 0 ? DO_NOT_DISTURB : NOTIFY;
        }
    }
}
