/*
 * Gates event logging behind a static flag: until auto has been called, event returns without
 * doing anything. Events are logged at info level under the tag EventTrack.
 */
package com.qualezo.note.util;

import android.util.Log;

/**
 * Usage event tracking. Events are written to the log once tracking has been started with
 * {@link #auto()} (done by the application after the statistics SDK is set up).
 */
public class EventTrack {

    private static final String TAG = "EventTrack";
    /**
     * Stays false until auto is called, and nothing sets it back.
     */
    private static boolean started;

    /** Starts tracking. */
    public static void auto() {
        started = true;
    }

    /** Records one event with a single attribute, e.g. ("main_tab_module", "module_name", "消息"). */
    public static void event(String eventId, String key, String value) {
        if (!started) {
            return;
        }
        Log.i(TAG, eventId + " {" + key + "=" + value + "}");
    }
}
