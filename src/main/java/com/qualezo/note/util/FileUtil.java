/*
 * Turns a uri picked or shared by the user into the path of a file that can be read.
 * getFilePathByUri returns a file uri's path directly and asks the content resolver for a content
 * uri's media store path. When that fails it uses copyToCache, which streams the content into the
 * cache directory under the uri's display name. Failures are logged through HLog and end in a null
 * path, not an exception.
 */
package com.qualezo.note.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * A readable file path for a uri: the path of a file uri, the media store path of a content
     * uri, or else a copy of the content in the app's cache. Null when nothing can be read.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        // A uri with no scheme is treated as a plain file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String[] projection = {MediaStore.MediaColumns.DATA, OpenableColumns.DISPLAY_NAME};
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex >= 0) {
                    String path = cursor.getString(dataIndex);
                    // An empty DATA value, or a file this app can't read, leads to the copy
                    // instead.
                    if (!TextUtils.isEmpty(path) && new File(path).canRead()) return path;
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) name = cursor.getString(nameIndex);
            }
        } catch (Exception e) {
            HLog.e("getFilePathByUri query " + e.getMessage());
        }
        // Without a display name the copy is named "file_" followed by the current milliseconds.
        return copyToCache(context, uri, TextUtils.isEmpty(name) ? "file_" + System.currentTimeMillis() : name);
    }

    private static String copyToCache(Context context, Uri uri, String name) {
        // Only the last segment of the name is kept, so "a/b.pdf" becomes "b.pdf"; a later copy
        // with the same name overwrites the earlier one.
        File out = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            HLog.e("getFilePathByUri copy " + e.getMessage());
            return null;
        }
    }
}
