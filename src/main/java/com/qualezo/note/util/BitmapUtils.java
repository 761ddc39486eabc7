/*
 * Two small bitmap helpers: one scales to an exact pixel size, the other overlays one bitmap on
 * another. Neither changes its input bitmaps.
 */
package com.qualezo.note.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class BitmapUtils {

    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The background with the foreground drawn over it, stretched to the background's size. */
    public static Bitmap mergeBitmap(Bitmap background, Bitmap foreground) {
        // A mutable ARGB_8888 copy is needed before anything can be drawn on it. The background
        // must not be null.
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        if (foreground != null) {
            Canvas canvas = new Canvas(result);
            // A null source rect means the whole foreground, which is stretched to fill the
            // destination even when the aspect ratios differ.
            canvas.drawBitmap(foreground, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        }
        return result;
    }
}
