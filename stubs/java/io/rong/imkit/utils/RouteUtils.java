/*
 * Stand-in for RongCloud imkit's RouteUtils: the app registers its own screens for the kit's
 * routes. routeToConversationActivity starts the registered conversation activity with the extras
 * "targetId" and "ConversationType" (the type's lower-case name, e.g. "private"), plus the bundle.
 */
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.Conversation;

public class RouteUtils {
    public static final String TARGET_ID = "targetId";
    public static final String CONVERSATION_TYPE = "ConversationType";

    private static final Map<RongActivityType, Class<? extends Activity>> sActivities = new HashMap<>();

    public enum RongActivityType {
        ConversationListActivity, ConversationActivity, SubConversationListActivity, RongWebViewActivity
    }

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        sActivities.put(type, activity);
    }

    public static Class<? extends Activity> getActivity(RongActivityType type) {
        return sActivities.get(type);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, Bundle bundle) {
        Class<? extends Activity> activity = sActivities.get(RongActivityType.ConversationActivity);
        // With no conversation activity registered, this stub starts nothing, while the kit falls
        // back to its own conversation activity.
        if (activity == null || context == null) {
            return;
        }
        Intent intent = new Intent(context, activity);
        intent.putExtra(CONVERSATION_TYPE, type.getName().toLowerCase());
        intent.putExtra(TARGET_ID, targetId);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId) {
        routeToConversationActivity(context, type, targetId, null);
    }
}
