/*
 * Reads and writes a few flags and the upgrade info in one private preferences file. Every write
 * uses apply, so the value in memory changes at once and the file is saved in the background; a
 * read right after a write already sees the new value. The upgrade info is stored as JSON text and
 * read back as a generic JsonObject, not as UpgradeEntity.DataBean.
 */
package com.qualezo.note.util.SharedUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualezo.note.bean.UpgradeEntity;
import com.qualezo.note.util.GsonUtil;

/** App settings kept across launches. */
public class SharedPreferenceUtils {

    private static final String NAME = "note_settings";
    private static final String KEY_AGREE_PRIVACY = "agree_privacy";
    private static final String KEY_AUDIO_CALL_LIMIT = "audio_call_limit";
    private static final String KEY_VERSION_STATUS = "version_status";
    private static final String KEY_UPGRADE_INFO = "upgrade_info";

    /**
     * Every accessor opens the same file by NAME; Android returns one shared instance per name, so
     * this lookup is cheap.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean isAgreePrivacy(Context context) {
        // The default of false means a fresh install counts as not having agreed.
        return prefs(context).getBoolean(KEY_AGREE_PRIVACY, false);
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        prefs(context).edit().putBoolean(KEY_AGREE_PRIVACY, agree).apply();
    }

    /** Whether the audio call limit notice has been shown. */
    public static boolean audioCallLimit(Context context) {
        return prefs(context).getBoolean(KEY_AUDIO_CALL_LIMIT, false);
    }

    public static void setAudioCallLimit(Context context, boolean shown) {
        prefs(context).edit().putBoolean(KEY_AUDIO_CALL_LIMIT, shown).apply();
    }

    /** Whether a newer version is known. */
    public static boolean getVersionStatus(Context context) {
        return prefs(context).getBoolean(KEY_VERSION_STATUS, false);
    }

    public static void setVersionStatus(Context context, boolean hasNewVersion) {
        prefs(context).edit().putBoolean(KEY_VERSION_STATUS, hasNewVersion).apply();
    }

    /** Keeps the newer version's info and marks that one is known. */
    public static void setUpgradeInfo(Context context, UpgradeEntity.DataBean data) {
        // Both keys are written in one edit, so the info and the flag are applied together.
        prefs(context).edit()
                .putString(KEY_UPGRADE_INFO, GsonUtil.toJson(data))
                .putBoolean(KEY_VERSION_STATUS, true)
                .apply();
    }

    /** The newer version's name ("versionName" of the stored info), or "". */
    public static String getVersionName(Context context) {
        // A missing key gives null text, which fromJson returns as null, so the method falls back
        // to "".
        JsonObject info = GsonUtil.fromJson(prefs(context).getString(KEY_UPGRADE_INFO, null), JsonObject.class);
        JsonElement name = info == null ? null : info.get("versionName");
        // A missing or JSON-null versionName also gives "".
        return name == null || name.isJsonNull() ? "" : name.getAsString();
    }
}
