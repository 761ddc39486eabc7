/* Stand-in for RongCloud imlib's RongCoreClient: the core API; here message search over the in-process store of RongIMClient. */
package io.rong.imlib;

import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    /** Messages of the conversation whose searchable words contain the keyword, sent in [startTime, endTime] (0 = open), newest first. */
    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, long startTime, long endTime,
                               int offset, int limit, IRongCoreCallback.ResultCallback<List<Message>> callback) {
        if (RongIMClient.getInstance().getCurrentUserId() == null) {
            if (callback != null) {
                callback.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
            }
            return;
        }
        List<Message> result = RongIMClient.getInstance().search(type, targetId, keyword, startTime, endTime, offset, limit);
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
