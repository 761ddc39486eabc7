/*
 * Format checks on user input that return false for null, plus removal of whitespace.
 */
package com.qualezo.note.util;

import android.text.TextUtils;

public class StringUtil {

    public static boolean isWebUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** The text without spaces, tabs and line breaks; "" for null. */
    public static String replaceBlank(String text) {
        // \s also matches carriage returns, form feeds and vertical tabs.
        return text == null ? "" : text.replaceAll("\\s", "");
    }

    /** 8 to 16 letters, digits and symbols. */
    public static boolean checkPassword(String password) {
        // 0x21 to 0x7E is printable ASCII without the space, so a space or a Chinese character
        // fails the check.
        return password != null && password.matches("[\\x21-\\x7E]{8,16}");
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** An SMS code: 4 to 6 digits. */
    public static boolean checkVerfyCode(String code) {
        return code != null && code.matches("\\d{4,6}");
    }
}
