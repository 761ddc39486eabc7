/*
 * Stateless static helpers shared across the app, mostly thin calls into Android system services
 * plus time text and HTML links. Nothing is kept between calls: each call builds its own
 * formatter, wake lock or span. Helpers without a context parameter reach the system through
 * MyApplication.getInstance(), so the application object must already exist.
 */
package com.qualezo.note.util;

import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.qualezo.note.activity.WebActivity;
import com.qualezo.note.application.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {

    /** The robot accounts: notices, wrong-question book and formula robot. */
    public static boolean isRobot(String userId) {
        // Only these three fixed ids count; null or any other id gives false, and calling equals
        // on the literal keeps null from throwing.
        return "666666".equals(userId) || "888888".equals(userId) || "999999".equals(userId);
    }

    /** Starts a service; from Android 8 as a foreground service, which shows its notification. */
    public static void startService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 the started service must call startForeground soon after, or the
            // system stops the app.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) return;
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.showToast("已复制");
    }

    /** "2024-05-06" */
    public static String convertTimestamp2Date(long time) {
        // A new formatter per call because SimpleDateFormat isn't thread-safe; the text follows
        // the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /** "2024-05-06 14:30:00" */
    public static String convertTimestampDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /**
     * A time written as "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" (or with "/"),
     * in milliseconds; 0 when it can't be read.
     */
    public static long normalizeTime(String time) {
        if (TextUtils.isEmpty(time)) return 0;
        // Slashes, and a 'T' between date and time, become the dash and space the patterns expect.
        String text = time.trim().replace('/', '-').replace('T', ' ');
        // Longest pattern first: parse(String) ignores text after what a pattern uses, so
        // yyyy-MM-dd tried first would accept a text ending in 14:30:00 and drop the time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Strict parsing rejects out-of-range fields such as month 13 or hour 25 instead
                // of rolling them over.
                format.setLenient(false);
                return format.parse(text).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    /** Lights the screen for a few seconds, e.g. for an incoming schedule message. */
    public static void needAcquireScreen() {
        PowerManager pm = (PowerManager) MyApplication.getInstance().getSystemService(Context.POWER_SERVICE);
        if (pm == null || pm.isInteractive()) return;
        @SuppressWarnings("deprecation")
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "note:message");
        // The 3000 ms timeout releases the lock by itself, so nothing needs to call release.
        wakeLock.acquire(3000);
    }

    public static boolean isPkgInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens an app page by its link, e.g. an item in a shop app. */
    public static void gotoTargetPkgPage(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // NEW_TASK lets a non-Activity context start the page; with no app for the link,
        // startActivity throws ActivityNotFoundException to the caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isEmail(String email) {
        // matches() needs the whole text to fit, and the domain needs at least one dot, so a name
        // with no dot after '@' fails.
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /** Whether this is the app's main process (not a push or other helper process). */
    public static boolean inMainProcess() {
        Context context = MyApplication.getInstance();
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return true;
        int pid = android.os.Process.myPid();
        for (RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                // The main process is named exactly after the package, so any other name here
                // means a helper process.
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    /** The HTML text with each link opening in the app's web page, titled by the link text. */
    public static CharSequence getClickableHtml(Context context, String html) {
        Spanned spanned = Html.fromHtml(html);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            // Position and flags are read before removeSpan, after which the span has no position
            // left.
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            // The link text, minus any 《 and 》 marks, becomes the page title.
            String title = builder.subSequence(start, end).toString().replace("《", "").replace("》", "");
            String url = span.getURL();
            builder.removeSpan(span);
            // The new span takes the old range and flags; the TextView still needs
            // LinkMovementMethod for clicks to reach it.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebActivity.startActivity(context, url, title);
                }
            }, start, end, flags);
        }
        return builder;
    }
}
