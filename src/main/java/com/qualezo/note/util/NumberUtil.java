/*
 * Lenient parsing and format checks for numbers in text. The parse methods trim first and return 0
 * for null, empty or malformed text, so a real 0 and a failure look the same.
 */
package com.qualezo.note.util;

/** Number parsing that gives 0 instead of throwing on bad text. */
public class NumberUtil {

    public static int parseInt(String text) {
        try {
            // Null text throws at trim, and the catch turns that into 0 too.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static float parseFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    /** Only digits, at least one. */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("\\d+");
    }

    /** A whole number that fits in an int, optionally signed. */
    public static boolean isInteger(String text) {
        // The pattern accepts any length, so the parse is what rejects values outside the int
        // range, such as "2147483648".
        if (text == null || !text.matches("[-+]?\\d+")) return false;
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
