/* Stand-in for RongCloud imkit's RongIM: init with the app key, connect, logout, the message interceptor. The work is done by IMCenter and the in-process RongIMClient. */
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey, boolean enablePush) {
        IMCenter.init(context, appKey, enablePush);
    }

    public static void init(Context context, String appKey) {
        IMCenter.init(context, appKey, true);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public void logout() {
        IMCenter.getInstance().logout();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        IMCenter.getInstance().setMessageInterceptor(interceptor);
    }
}
