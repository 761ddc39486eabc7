/* Stand-in for RongCloud push's RongPushClient: keeps the push config; no vendor push service exists here, so the channel is RongCloud's own. */
package io.rong.push;

import android.content.Context;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static PushConfig sPushConfig;

    public static void setPushConfig(PushConfig config) {
        sPushConfig = config;
    }

    public static PushConfig getPushConfig() {
        return sPushConfig;
    }

    /**
     * The context is never read and the stored PushConfig does not change the answer.
     */
    public static PushType getCurrentPushType(Context context) {
        return PushType.RONG;
    }
}
