/*
 * Converts between color ints and hex strings, falling back to black on input it cannot parse.
 */
package com.qualezo.note.util;

import android.graphics.Color;

public class ColorUtil {

    /** "#AARRGGBB" or "#RRGGBB" to a color int; black when it can't be read. */
    public static int hex2Int(String hex) {
        try {
            return Color.parseColor(hex);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

    /** A color int to "#AARRGGBB". */
    public static String int2Hex(int color) {
        // Always eight uppercase digits including alpha; for example, opaque red gives
        // "#FFFF0000".
        return String.format("#%08X", color);
    }
}
