/*
 * Decodes QR codes with ZXing and routes the decoded text. The path overload samples large
 * pictures down before decoding. The bitmap overload decodes the text and then either returns it
 * to a calling activity or reads it as a personal card in JSON. decode tries two binarizers before
 * giving up.
 */
package com.qualezo.note.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.qualezo.note.activity.PersonalPageActivity;
import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.QRBean;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code from a picture. A screen started for a result (the scanner) returns the text
 * as "SCAN_RESULT"; elsewhere (a picture in a chat) a personal card opens that person's page and
 * any other text is shown.
 */
public class QRCodeHelper {

    /**
     * Longest side, in pixels, that a decoded picture may keep; larger pictures are sampled down
     * by powers of two.
     */
    private static final int MAX_SIDE = 1200;

    public static void recognizerQRCode(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
        // New options so that inJustDecodeBounds is off for the real decode.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        recognizerQRCode(context, BitmapFactory.decodeFile(path, options));
    }

    public static void recognizerQRCode(Context context, Bitmap bitmap) {
        String text = decode(bitmap);
        if (text == null) {
            ToastUtil.showToast("识别二维码失败");
            return;
        }
        // The text goes back and the activity closes; no card handling or toast happens in that
        // case.
        if (context instanceof Activity && ((Activity) context).getCallingActivity() != null) {
            Activity activity = (Activity) context;
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
            activity.finish();
            return;
        }
        // Text that is not QRBean JSON gives null here and is shown as a toast.
        QRBean bean = GsonUtil.fromJson(text, QRBean.class);
        if (bean != null && "personal".equals(bean.getCodeType())) {
            String id = bean.getCode();
            boolean isContact = TemporaryEntity.getInstance().getMapContact().containsKey(id);
            // Someone already in the contact map opens with an empty type; anyone else opens with
            // "type_add".
            PersonalPageActivity.startActivity(context, id, isContact ? "" : "type_add");
        } else {
            ToastUtil.showToast(text);
        }
    }

    /** The text of the QR code in the picture, or null. */
    public static String decode(Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Limits the reader to QR codes, lets it try harder at the cost of speed, and reads the
        // content as UTF-8.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            // HybridBinarizer is tried first. On failure, the same luminance source is decoded
            // with GlobalHistogramBinarizer, and null comes back only when both fail.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (Exception e) {
            try {
                Result result = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
                return result.getText();
            } catch (Exception ignored) {
                return null;
            }
        }
    }
}
