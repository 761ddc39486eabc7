/*
 * Encodes text as a QR code bitmap with ZXing. The writer produces a size by size bit matrix with
 * a narrow quiet zone, and each entry of the matrix is copied into one pixel of an ARGB_8888
 * bitmap.
 */
package com.qualezo.note.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeUtil {

    /** A black-on-white QR code of the text, size by size pixels; null when it can't be made. */
    public static Bitmap createQRCodeBitmap(String content, int size) {
        if (content == null || size <= 0) return null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 1 module keeps the white border narrower than the writer's default.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels are stored row by row, so the index is y times size plus x; a set
                    // module becomes black.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            HLog.e("createQRCodeBitmap " + e.getMessage());
            return null;
        }
    }
}
