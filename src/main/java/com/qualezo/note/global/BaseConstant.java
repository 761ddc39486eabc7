/*
 * Holds fixed strings shared across screens. CACHE_PORTRAIT_PATH is computed once, when the class
 * loads, from the application instance, and falls back to the internal cache directory when
 * getExternalCacheDir returns null.
 */
package com.qualezo.note.global;

import com.qualezo.note.application.MyApplication;

/**
 * App-wide constants.
 */
public class BaseConstant {

    /** Conversation type strings, as RongCloud names its PRIVATE and GROUP conversation types. */
    public static final String TYPE_PRIVATE = "private";
    public static final String TYPE_GROUP = "group";

    /** Team sizes offered when creating a team. */
    public static final String[] NUM_GROUP = {"10人以下", "10-50人", "50-100人", "100-500人", "500人以上"};

    /** Fixed file a cropped portrait is written to (each crop replaces the last). */
    public static final String CACHE_PORTRAIT_PATH = MyApplication.getInstance().getExternalCacheDir() == null
            ? MyApplication.getInstance().getCacheDir() + "/portrait.png"
            : MyApplication.getInstance().getExternalCacheDir() + "/portrait.png";
}
