/*
 * Stand-in for RongCloud imlib's RongIMClient: the IM client. RongCloud's server can't be had, so
 * everything is kept in process, per logged-in user: conversations and their messages, unread
 * counts, top and notification state.
 *
 * Tokens: the app's backend issues the token. A backend stand-in in the same process calls
 * registerToken(token, userId); a token of the form "uid:<userId>:<anything>" names its user
 * directly (for a backend running in another process). Any other token is refused with
 * ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT.
 *
 * Incoming messages: there is no server to push them, so a caller delivers one with
 * receiveMessage(Message); it is stored (unless its MessageTag says otherwise), counted as unread
 * and handed to the registered OnReceiveMessageWrapperListeners.
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new ConcurrentHashMap<>();
    private static final String TOKEN_PREFIX = "uid:";

    private static Context sContext;
    private static String sAppKey;

    private final Map<String, UserStore> stores = new HashMap<>();
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<Runnable> storeObservers = new CopyOnWriteArrayList<>();
    private String currentUserId;
    private int nextMessageId = 1;

    /** One user's conversations (keyed by type and target id) and messages, in sending order. */
    private static class UserStore {
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        final List<Message> messages = new ArrayList<>();
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        sContext = context == null ? null : context.getApplicationContext();
        sAppKey = appKey;
    }

    public static String getAppKey() {
        return sAppKey;
    }

    /** Called by the backend stand-in when it issues a token. */
    public static void registerToken(String token, String userId) {
        TOKENS.put(token, userId);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no MessageTag");
        }
        TYPES.put(tag.value(), type);
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            registerMessageType(type);
        }
    }

    /** The user id a token stands for, or null for an unknown token. */
    public static String userIdOfToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String userId = TOKENS.get(token);
        if (userId == null && token.startsWith(TOKEN_PREFIX)) {
            int end = token.indexOf(':', TOKEN_PREFIX.length());
            userId = end > TOKEN_PREFIX.length() ? token.substring(TOKEN_PREFIX.length(), end) : null;
        }
        return userId;
    }

    public static void connect(String token, ConnectCallback callback) {
        String userId = userIdOfToken(token);
        if (userId == null) {
            if (callback != null) {
                callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
            return;
        }
        synchronized (INSTANCE) {
            INSTANCE.currentUserId = userId;
            INSTANCE.stores.computeIfAbsent(userId, k -> new UserStore());
        }
        if (callback != null) {
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(userId);
        }
        INSTANCE.notifyChanged();
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void disconnect() {
        currentUserId = null;
        notifyChanged();
    }

    public void logout() {
        disconnect();
    }

    // ---- receiving ----

    public void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    /**
     * Delivers an incoming message for the current user, as the server would: the message needs
     * conversation type, target id, sender id and content; it is stored as received (unless its
     * MessageTag flag is NONE or STATUS), counted as unread when ISCOUNTED, and passed to every
     * receive listener. Returns the message as stored, or null when no user is connected.
     */
    public Message receiveMessage(Message message) {
        return receiveMessage(message, false);
    }

    public Message receiveMessage(Message message, boolean offline) {
        if (currentUserId == null || message == null || message.getContent() == null) {
            return null;
        }
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentStatus(Message.SentStatus.SENT);
        if (message.getSentTime() == 0) {
            message.setSentTime(System.currentTimeMillis());
        }
        message.setReceivedTime(System.currentTimeMillis());
        Message stored = store(message);
        for (OnReceiveMessageWrapperListener listener : receiveListeners) {
            listener.onReceived(stored, 0, false, offline);
        }
        notifyChanged();
        return stored;
    }

    // ---- sending ----

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (currentUserId == null) {
            if (callback != null) {
                callback.onError(message, ErrorCode.IPC_DISCONNECT);
            }
            return;
        }
        if (message == null || message.getContent() == null || message.getConversationType() == null
                || message.getTargetId() == null || message.getTargetId().isEmpty()) {
            if (callback != null) {
                callback.onError(message, ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        message.setSenderUserId(currentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENT);
        Message stored = store(message);
        if (callback != null) {
            callback.onAttached(stored);
            callback.onSuccess(stored);
        }
        notifyChanged();
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback == null ? null : new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                // Nothing is uploaded: the local file stays the media.
                callback.onProgress(m, 100);
                callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, ErrorCode errorCode) {
                callback.onError(m, errorCode);
            }
        });
    }

    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
        // Typing status is not shown by anyone here.
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        if (currentUserId == null) {
            if (callback != null) {
                callback.onError(ErrorCode.IPC_DISCONNECT);
            }
            return;
        }
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setReceivedStatus(receivedStatus == null ? new Message.ReceivedStatus(0) : receivedStatus);
        message.setSentStatus(Message.SentStatus.SENT);
        message.setSentTime(sentTime == 0 ? System.currentTimeMillis() : sentTime);
        message.setReceivedTime(System.currentTimeMillis());
        Message stored = store(message);
        if (callback != null) {
            callback.onSuccess(stored);
        }
        notifyChanged();
    }

    // ---- reading ----

    /** The current user's conversations of the given types (all types when none are given). */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = getConversationList();
        if (types != null && types.length > 0) {
            List<Conversation> kept = new ArrayList<>();
            for (Conversation c : list) {
                for (Conversation.ConversationType type : types) {
                    if (c.getConversationType() == type) {
                        kept.add(c);
                    }
                }
            }
            list = kept;
        }
        if (callback != null) {
            callback.onSuccess(list);
        }
    }

    /** The current user's conversations, top ones first, then newest first. */
    public synchronized List<Conversation> getConversationList() {
        UserStore store = currentStore();
        List<Conversation> list = store == null ? new ArrayList<>() : new ArrayList<>(store.conversations.values());
        Collections.sort(list, (a, b) -> {
            if (a.isTop() != b.isTop()) {
                return a.isTop() ? -1 : 1;
            }
            return Long.compare(b.getSentTime(), a.getSentTime());
        });
        return list;
    }

    public synchronized Conversation getConversation(Conversation.ConversationType type, String targetId) {
        UserStore store = currentStore();
        return store == null ? null : store.conversations.get(key(type, targetId));
    }

    /** The messages of one conversation, oldest first. */
    public synchronized List<Message> getLocalMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        UserStore store = currentStore();
        if (store != null) {
            for (Message m : store.messages) {
                if (m.getConversationType() == type && m.getTargetId().equals(targetId)) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    public synchronized Message getMessage(int messageId) {
        UserStore store = currentStore();
        if (store != null) {
            for (Message m : store.messages) {
                if (m.getMessageId() == messageId) {
                    return m;
                }
            }
        }
        return null;
    }

    public void getUnreadCount(Conversation.ConversationType[] types, boolean containBlocked, ResultCallback<Integer> callback) {
        int count = 0;
        synchronized (this) {
            UserStore store = currentStore();
            if (store != null) {
                for (Conversation c : store.conversations.values()) {
                    boolean typeMatches = false;
                    for (Conversation.ConversationType type : types) {
                        typeMatches |= c.getConversationType() == type;
                    }
                    if (typeMatches && (containBlocked || c.getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY)) {
                        count += c.getUnreadMessageCount();
                    }
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(count);
        }
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation conversation = getConversation(type, targetId);
        if (callback != null) {
            callback.onSuccess(conversation == null ? Conversation.ConversationNotificationStatus.NOTIFY : conversation.getNotificationStatus());
        }
    }

    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count, long beginTime,
                               ResultCallback<List<Message>> callback) {
        // beginTime 0 searches from the newest message back.
        List<Message> result = search(type, targetId, keyword, 0, beginTime == 0 ? 0 : beginTime - 1, 0, count);
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /** Messages whose searchable words contain the keyword, sent in [startTime, endTime] (0 = open), newest first. */
    public synchronized List<Message> search(Conversation.ConversationType type, String targetId, String keyword,
                                             long startTime, long endTime, int offset, int limit) {
        List<Message> result = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) {
            return result;
        }
        List<Message> messages = getLocalMessages(type, targetId);
        Collections.reverse(messages);
        int skipped = 0;
        for (Message m : messages) {
            if ((startTime > 0 && m.getSentTime() < startTime) || (endTime > 0 && m.getSentTime() > endTime)) {
                continue;
            }
            List<String> words = m.getContent().getSearchableWord();
            boolean found = false;
            if (words != null) {
                for (String word : words) {
                    found |= word != null && word.contains(keyword);
                }
            }
            if (!found) {
                continue;
            }
            if (skipped++ < offset) {
                continue;
            }
            result.add(m);
            if (limit > 0 && result.size() >= limit) {
                break;
            }
        }
        return result;
    }

    // ---- changing ----

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        Message message = getMessage(messageId);
        if (message == null) {
            if (callback != null) {
                callback.onError(ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        message.setExtra(extra);
        if (callback != null) {
            callback.onSuccess(true);
        }
        notifyChanged();
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        synchronized (this) {
            UserStore store = currentStore();
            if (store != null && messageIds != null) {
                for (int id : messageIds) {
                    Iterator<Message> it = store.messages.iterator();
                    while (it.hasNext()) {
                        Message m = it.next();
                        if (m.getMessageId() == id) {
                            it.remove();
                            refreshLatest(store, m.getConversationType(), m.getTargetId());
                        }
                    }
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
        notifyChanged();
    }

    /** Deletes every message of the conversation; the conversation stays, empty. */
    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            UserStore store = currentStore();
            if (store != null) {
                Iterator<Message> it = store.messages.iterator();
                while (it.hasNext()) {
                    Message m = it.next();
                    if (m.getConversationType() == type && m.getTargetId().equals(targetId)) {
                        it.remove();
                    }
                }
                refreshLatest(store, type, targetId);
            }
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
        notifyChanged();
    }

    /** Removes the conversation from the list; its messages stay. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            UserStore store = currentStore();
            removed = store != null && store.conversations.remove(key(type, targetId)) != null;
        }
        if (callback != null) {
            callback.onSuccess(removed);
        }
        notifyChanged();
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            UserStore store = currentStore();
            if (store != null) {
                Conversation conversation = store.conversations.get(key(type, targetId));
                if (conversation != null) {
                    conversation.setUnreadMessageCount(0);
                }
                for (Message m : store.messages) {
                    if (m.getConversationType() == type && m.getTargetId().equals(targetId)
                            && m.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                        m.getReceivedStatus().setRead();
                    }
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
        notifyChanged();
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     ResultCallback<Boolean> callback) {
        boolean done = false;
        synchronized (this) {
            UserStore store = currentStore();
            if (store != null) {
                Conversation conversation = needCreate ? conversationOf(store, type, targetId) : store.conversations.get(key(type, targetId));
                if (conversation != null) {
                    conversation.setTop(isTop);
                    done = true;
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(done);
        }
        notifyChanged();
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        synchronized (this) {
            UserStore store = currentStore();
            if (store != null) {
                conversationOf(store, type, targetId).setNotificationStatus(status);
            }
        }
        if (callback != null) {
            callback.onSuccess(status);
        }
        notifyChanged();
    }

    // ---- for the kit's screens ----

    /** Runs the observer (on the main thread) whenever the current user's data changes. */
    public void addStoreObserver(Runnable observer) {
        if (!storeObservers.contains(observer)) {
            storeObservers.add(observer);
        }
    }

    public void removeStoreObserver(Runnable observer) {
        storeObservers.remove(observer);
    }

    private void notifyChanged() {
        if (storeObservers.isEmpty()) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (Runnable observer : storeObservers) {
                observer.run();
            }
        } else {
            new Handler(Looper.getMainLooper()).post(this::notifyChanged);
        }
    }

    // ---- store ----

    private UserStore currentStore() {
        return currentUserId == null ? null : stores.get(currentUserId);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + ":" + targetId;
    }

    private Conversation conversationOf(UserStore store, Conversation.ConversationType type, String targetId) {
        Conversation conversation = store.conversations.get(key(type, targetId));
        if (conversation == null) {
            conversation = Conversation.obtain(type, targetId, null);
            store.conversations.put(key(type, targetId), conversation);
        }
        return conversation;
    }

    /**
     * Stores a message under a new id, with its content read back from its encoded bytes like a
     * database row, and updates the conversation. Messages flagged NONE or STATUS are not kept.
     */
    private synchronized Message store(Message message) {
        message.setMessageId(nextMessageId++);
        message.setContent(copyOf(message.getContent()));
        UserStore store = currentStore();
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        int flag = tag == null ? MessageTag.ISCOUNTED : tag.flag();
        if (store == null || (flag & MessageTag.ISPERSISTED) == 0) {
            return message;
        }
        store.messages.add(message);
        Conversation conversation = conversationOf(store, message.getConversationType(), message.getTargetId());
        setLatest(conversation, message);
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE
                && (flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED && !message.getReceivedStatus().isRead()) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
        return message;
    }

    private static void setLatest(Conversation conversation, Message message) {
        conversation.setLatestMessage(message == null ? null : message.getContent());
        conversation.setLatestMessageId(message == null ? 0 : message.getMessageId());
        conversation.setObjectName(message == null ? null : message.getObjectName());
        conversation.setSenderUserId(message == null ? null : message.getSenderUserId());
        conversation.setSenderUserName(message == null || message.getContent().getUserInfo() == null
                ? null : message.getContent().getUserInfo().getName());
        if (message != null) {
            conversation.setSentTime(message.getSentTime());
            conversation.setReceivedTime(message.getReceivedTime());
        }
    }

    private void refreshLatest(UserStore store, Conversation.ConversationType type, String targetId) {
        Conversation conversation = store.conversations.get(key(type, targetId));
        if (conversation == null) {
            return;
        }
        Message latest = null;
        int unread = 0;
        for (Message m : store.messages) {
            if (m.getConversationType() == type && m.getTargetId().equals(targetId)) {
                latest = m;
                if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead()) {
                    unread++;
                }
            }
        }
        setLatest(conversation, latest);
        conversation.setUnreadMessageCount(unread);
    }

    /** A copy of a registered type's content made through encode() and its (byte[]) constructor. */
    private static MessageContent copyOf(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        Class<? extends MessageContent> type = tag == null ? null : TYPES.get(tag.value());
        if (type == null || type != content.getClass()) {
            return content;
        }
        try {
            MessageContent copy = type.getConstructor(byte[].class).newInstance((Object) content.encode());
            copy.setUserInfo(content.getUserInfo());
            copy.setExtra(content.getExtra());
            copy.setDestruct(content.isDestruct());
            return copy;
        } catch (ReflectiveOperationException e) {
            return content;
        }
    }

    // ---- nested types ----

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"), IPC_DISCONNECT(-2, "not connected"), PARAMETER_ERROR(33003, "parameter error"),
        RC_CONN_TOKEN_INCORRECT(31004, "token incorrect");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode {
        UNKNOWN(-1), RC_CONN_TOKEN_INCORRECT(31004), RC_CONN_TOKEN_EXPIRE(31020);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public void onDatabaseOpened(DatabaseOpenStatus code) {
        }
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }
}
