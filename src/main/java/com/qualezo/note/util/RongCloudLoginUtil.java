/*
 * Connects the RongCloud IM client with a saved token and maps the outcome onto the three listener
 * methods. An empty token fails before any connection is tried. Token errors go to onLoginFailure,
 * and every other error code goes to onError.
 */
package com.qualezo.note.util;

import android.text.TextUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 融云登录：用保存的融云 token 连接聊天服务。
 */
public class RongCloudLoginUtil {

    public interface RongCloudLoginListener {
        /** 连接成功 */
        void onLoginSuccess();

        /** token 为空、错误或过期，需要重新登录获取 */
        void onLoginFailure();

        /** 其他连接错误 */
        void onError();
    }

    public static void loginRongCloud(String token, RongCloudLoginListener listener) {
        // Null and empty tokens both count as a failed login, with no call to the IM client.
        if (TextUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onLoginFailure();
            }
            return;
        }
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                if (listener != null) {
                    listener.onLoginSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                // With no listener, the error is dropped.
                if (listener == null) {
                    return;
                }
                if (errorCode == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT
                        || errorCode == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE) {
                    listener.onLoginFailure();
                } else {
                    listener.onError();
                }
            }
        });
    }

    public static void logoutRongCloud() {
        // Logout reports nothing back and needs no listener.
        RongIM.getInstance().logout();
    }
}
