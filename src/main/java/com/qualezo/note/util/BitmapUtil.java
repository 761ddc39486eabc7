/*
 * Bitmap helpers: static fields hand bitmaps between screens, and the methods capture a view,
 * scale, rotate, read EXIF orientation and save into the shared album through MediaStore. The
 * degree from readPictureDegree is the angle to pass to rotatingImageView to turn a decoded photo
 * upright. saveBitmap uses the application context and reports its outcome with toasts.
 */
package com.qualezo.note.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import com.qualezo.note.application.MyApplication;

import java.io.OutputStream;

public class BitmapUtil {

    /** The picture to share, handed from the drawing screens to the share screen. */
    public static Bitmap mBitmapShared;
    /** The corrected scan, handed to the picture editor. */
    public static Bitmap mBitmapCut;
    /** The drawn description, handed back to the calendar screen. */
    public static Bitmap mBitmapDraw;

    /** What the view shows now, drawn into a new bitmap. */
    public static Bitmap screenShot(View view) {
        // A view that is not yet laid out has size 0, and createBitmap throws for 0, so at least
        // 1×1 is used.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        if (bitmap == null || width <= 0 || height <= 0) return bitmap;
        // Sizes are rounded to whole pixels, so 100.6 by 50.4 gives 101 by 50, and filtering
        // smooths the result. Invalid input returns the bitmap unchanged.
        return Bitmap.createScaledBitmap(bitmap, Math.round(width), Math.round(height), true);
    }

    /** The bitmap turned clockwise by angle degrees. */
    public static Bitmap rotatingImageView(int angle, Bitmap bitmap) {
        // A multiple of 360, 0 included, returns the same object rather than a copy; a negative
        // angle turns counterclockwise.
        if (bitmap == null || angle % 360 == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // For 90 or 270 degrees the new bitmap has its width and height swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** How far a photo file must be turned to stand upright, from its EXIF orientation. */
    public static int readPictureDegree(String path) {
        // Any failure, such as a missing file, counts as upright and gives 0.
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored and transposed orientations also map to 0 here.
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /** Saves the bitmap into the phone's album as "name.jpg"; shows message when given. */
    public static void saveBitmap(Bitmap bitmap, String name, String message) {
        if (bitmap == null) return;
        Context context = MyApplication.getInstance();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // From Android 10 the image goes into the Pictures folder by relative path; on earlier
        // versions the media store chooses the place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // An insert that yields no Uri takes the same path as an I/O error: it is logged and a
            // save-failed toast is shown.
            if (uri == null) throw new IllegalStateException("no album");
            // try-with-resources closes the stream even when compress throws; quality 100 is the
            // highest JPEG quality.
            try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            }
        } catch (Exception e) {
            HLog.e("saveBitmap " + e.getMessage());
            ToastUtil.showToast("保存失败");
            return;
        }
        // The caller's message is only shown after a successful save.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }
}
