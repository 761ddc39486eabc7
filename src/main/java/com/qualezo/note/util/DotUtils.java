/*
 * Arithmetic for pen dot coordinates and for paper size derived from a scanned image.
 */
package com.qualezo.note.util;

import android.graphics.Bitmap;

public class DotUtils {

    /** Joins the whole part and the hundredths of a dot coordinate: (12, 34) gives 12.34. */
    public static float joiningTogether(int whole, float fraction) {
        // The fraction is in hundredths, so 5 and 7 give 5.07.
        return whole + fraction / 100f;
    }

    /** The paper size in millimetres, {width, height}, of a page image scanned at imageDpi. */
    public static Double[] calculateBookSize(Bitmap bitmap, int imageDpi) {
        // 25.4 mm per inch: a 2480 px wide image at 300 dpi is 2480 × 25.4 / 300 ≈ 210 mm wide. An
        // imageDpi of 0 gives infinity.
        double width = bitmap.getWidth() * 25.4 / imageDpi;
        double height = bitmap.getHeight() * 25.4 / imageDpi;
        return new Double[]{width, height};
    }
}
