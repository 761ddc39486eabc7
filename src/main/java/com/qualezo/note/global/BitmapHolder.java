/*
 * Keeps exactly one scan in static fields, so a new scan overwrites the last.
 */
package com.qualezo.note.global;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.huawei.hms.mlsdk.common.MLFrame;

/**
 * Hands a scanned document (image, detected corners and the frame they came from) from the scan
 * screen to the skew screen, which clears it when done.
 */
public class BitmapHolder {

    public static Bitmap bitmap;
    public static Point[] points;
    public static MLFrame frame;

    /**
     * Drops all three references so the bitmap can be reclaimed and no later screen reads a stale
     * scan.
     */
    public static void clear() {
        bitmap = null;
        points = null;
        frame = null;
    }
}
