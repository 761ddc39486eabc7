/*
 * onStartCrop decodes the source image, cuts it square and shrinks it, then writes a JPEG to the
 * destination uri. It reports back through the fragment's onActivityResult with the same request
 * code. Any exception along the way turns into a crop error result instead.
 */
package com.qualezo.note.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.config.CustomIntentKey;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PictureSelector's crop step for portraits: the picture is cut to its centred square, written to
 * the destination and handed back to the selector as a crop result. (The selector's interactive
 * crop screen is a separate library the build doesn't have.)
 */
public class ImageFileCropEngine implements CropFileEngine {

    private static final int MAX_SIDE = 1080;

    @Override
    @SuppressWarnings("deprecation")
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Context context = fragment.requireContext();
        try {
            Bitmap source;
            try (InputStream in = context.getContentResolver().openInputStream(srcUri)) {
                source = BitmapFactory.decodeStream(in);
            }
            // decodeStream gives null for data it can't decode; throwing sends that case into the
            // catch, so the selector receives an error.
            if (source == null) throw new IllegalStateException("unreadable image " + srcUri);
            int side = Math.min(source.getWidth(), source.getHeight());
            // The offset centres the square on the longer side: a 1200 by 1600 picture gives side
            // 1200, x 0 and y 200.
            int x = (source.getWidth() - side) / 2;
            int y = (source.getHeight() - side) / 2;
            Bitmap square = Bitmap.createBitmap(source, x, y, side, side);
            if (side > MAX_SIDE) {
                // Only squares wider than 1080 are scaled down, with filtering; smaller ones keep
                // their size.
                square = Bitmap.createScaledBitmap(square, MAX_SIDE, MAX_SIDE, true);
            }
            try (OutputStream os = context.getContentResolver().openOutputStream(destinationUri)) {
                square.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            // The width and height are taken after any scaling, the offsets are those of the
            // square in the source, and the aspect ratio is always 1.
            Intent data = new Intent()
                    .putExtra(CustomIntentKey.EXTRA_OUTPUT_URI, destinationUri)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, square.getWidth())
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, square.getHeight())
                    .putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, x)
                    .putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, y)
                    .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f);
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        } catch (Exception e) {
            HLog.e("crop " + e.getMessage());
            // The exception itself travels in the result under the error key.
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, e));
        }
    }
}
