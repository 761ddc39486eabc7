/*
 * Click and request throttling plus date formatting and parsing. The two throttles each keep their
 * last time in a static field and share only the class lock. The format and parse helpers build a
 * new SimpleDateFormat on every call, since instances of that class must not be shared between
 * threads, and they use the China locale.
 */
package com.qualezo.note.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static final long FAST_CLICK_MS = 500;
    private static final long FAST_REQUEST_MS = 10_000;
    private static long lastClickTime;
    private static long lastRequestTime;

    /** True for a click less than half a second after the previous one. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Every call records its time, even a rejected one, so tapping every 400 ms keeps being
        // rejected.
        boolean fast = now - lastClickTime < FAST_CLICK_MS;
        lastClickTime = now;
        return fast;
    }

    /**
     * True while an earlier request is still waiting (for up to 10 s); otherwise marks a request
     * as started and returns false.
     */
    public static synchronized boolean isFastRequestTime() {
        long now = System.currentTimeMillis();
        // 0 means no request is waiting, and resetFastRequestTime sets it back so the next request
        // goes through at once. A request that never resets stops blocking after 10 s.
        if (lastRequestTime != 0 && now - lastRequestTime < FAST_REQUEST_MS) {
            return true;
        }
        lastRequestTime = now;
        return false;
    }

    /** The waiting request has answered. */
    public static synchronized void resetFastRequestTime() {
        lastRequestTime = 0;
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private static long parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            // Null text also yields the current time instead of an error.
            return System.currentTimeMillis();
        }
    }

    /** "2024-05-06 14:30" */
    public static String getDateWithMinute(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /** "2024-05-06" */
    public static String getDateWithYearMonthDay(long time) {
        return format("yyyy-MM-dd", time);
    }

    /** "2024-05" */
    public static String getDateWithYearMonth(long time) {
        return format("yyyy-MM", time);
    }

    /** "14:30" */
    public static String getDateWithMinuteOnly(long time) {
        return format("HH:mm", time);
    }

    /** "05-06" */
    public static String getDateWithDay(long time) {
        return format("MM-dd", time);
    }

    /** A duration in milliseconds as "mm:ss". */
    public static String getDateWithMinuteSecond(long duration) {
        // Counts whole seconds: 125000 ms gives 125 s, shown as "02:05". Negative durations show
        // "00:00", and minutes over 99 print in full, e.g. "120:00".
        long seconds = Math.max(0, duration / 1000);
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The day of the month, e.g. "6". */
    public static String getToDay(long time) {
        // Uses the device's default time zone, as the formatters do.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** Parses "yyyy-MM-dd HH:mm"; now when the text doesn't match. */
    public static long getLongTime(String text) {
        return parse("yyyy-MM-dd HH:mm", text);
    }

    /** Parses "yyyy-MM-dd"; now when the text doesn't match. */
    public static long getLongTime1(String text) {
        return parse("yyyy-MM-dd", text);
    }
}
