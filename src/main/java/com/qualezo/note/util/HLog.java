/*
 * Writes error-level messages to logcat under one fixed tag.
 */
package com.qualezo.note.util;

import android.util.Log;

/** The app's debug log. */
public class HLog {

    private static final String TAG = "HLog";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
