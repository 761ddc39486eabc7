/*
 * Static helpers around Glide for showing images in views, plus bitmap file and Base64
 * conversions. The view loaders differ only in request options such as placeholders and caching.
 * getBitmap loads into a CustomTarget and passes a mutable copy to OnBitmapListener. saveBitmap
 * writes a PNG through the application context and reports through saveBitmapListener, and the
 * Base64 pair encodes PNG bytes and decodes them back.
 */
package com.qualezo.note.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Base64;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qualezo.note.application.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import top.renrero.note.R;

/** Image loading with Glide, and bitmap files and Base64 text. */
public class ImageLoader {

    /**
     * Given a listener, each saveBitmap call ends in exactly one of these two methods.
     */
    public interface saveBitmapListener {
        void onSaveSuccess(File file);

        void onSaveFailure();
    }

    /**
     * The url comes with the drawable, so one listener can tell several loads apart.
     */
    public interface OnBitmapListener {
        void onBitmap(String url, Drawable drawable);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /** A user's portrait, the default portrait while loading or when there is none. */
    public static void loadImagePortrait(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(R.drawable.bg_default_portrait)
                .error(R.drawable.bg_default_portrait)
                .into(imageView);
    }

    /** Keeps showing the previous image until the new one is there. */
    public static void loadImageShowPrev(Context context, String url, Drawable previous, ImageView imageView) {
        Glide.with(context).load(url).placeholder(previous).into(imageView);
    }

    /** For a file that changes under the same path. */
    public static void loadImageWithOutCache(Context context, String path, ImageView imageView) {
        // Skipping both caches makes Glide read the file again on every load, so an edited file at
        // the same path is not shown from an old cached image.
        Glide.with(context).load(path)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /** Loads the image and hands it over as a BitmapDrawable; nothing is called on failure. */
    public static void getBitmap(Context context, String url, OnBitmapListener listener) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap Glide hands over belongs to Glide and may be recycled once the target
                // is cleared; the mutable ARGB_8888 copy is what the listener keeps.
                Bitmap copy = resource.copy(Bitmap.Config.ARGB_8888, true);
                listener.onBitmap(url, new BitmapDrawable(context.getResources(), copy));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                HLog.e("getBitmap failed " + url);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Writes the bitmap as "name.png" in the app's picture folder. */
    public static void saveBitmap(Bitmap bitmap, String name, saveBitmapListener listener) {
        Context context = MyApplication.getInstance();
        // App-specific external storage is preferred; when it is unavailable, a "pictures" folder
        // in internal storage is used.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(context.getFilesDir(), "pictures");
        // A null bitmap, or a folder that neither exists nor can be created, fails before any file
        // is opened.
        if (bitmap == null || (!dir.exists() && !dir.mkdirs())) {
            if (listener != null) listener.onSaveFailure();
            return;
        }
        // An existing file with the same name is overwritten.
        File file = new File(dir, name + ".png");
        try (OutputStream os = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            HLog.e("saveBitmap " + e.getMessage());
            if (listener != null) listener.onSaveFailure();
            return;
        }
        if (listener != null) listener.onSaveSuccess(file);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        // NO_WRAP keeps the text on one line, without the line breaks that the default flags
        // insert every 76 characters.
        return Base64.encodeToString(os.toByteArray(), Base64.NO_WRAP);
    }

    /** Null when the text is not a Base64 image. */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) return null;
        try {
            // DEFAULT decoding also accepts wrapped text. decodeByteArray returns null for bytes
            // that are not an image, while malformed Base64 throws the exception caught below.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
