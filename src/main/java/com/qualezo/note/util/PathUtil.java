/*
 * Delegates to FileUtil, so the path may be a cache copy rather than the original file.
 */
package com.qualezo.note.util;

import android.content.Context;
import android.net.Uri;

public class PathUtil {

    /** The absolute path of a file shared to the app, see FileUtil.getFilePathByUri. */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        return FileUtil.getFilePathByUri(context, uri);
    }
}
