/*
 * Measures and empties the app's internal and external cache directories by walking their trees
 * recursively. getCacheSize sums the file lengths. deleteCache removes everything below the two
 * directories but keeps the directories themselves.
 */
package com.qualezo.note.util;

import android.content.Context;

import com.qualezo.note.application.MyApplication;

import java.io.File;
import java.util.Locale;

/** Size and removal of the app's cache folders (image cache included). */
public class CacheClean {

    private static final CacheClean INSTANCE = new CacheClean();

    public static CacheClean getInstance() {
        return INSTANCE;
    }

    /** The cache size for display, e.g. "0.0B", "12.5KB", "3.2MB". */
    public String getCacheSize() {
        Context context = MyApplication.getInstance();
        // The external cache directory can be null when storage is unavailable; sizeOf counts it
        // as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        if (size < 1024) return size + ".0B";
        // Example: 12800 bytes is below 1 MiB, so 12800 / 1024 = 12.5 gives "12.5KB". Locale.CHINA
        // keeps the decimal separator a dot.
        if (size < 1024 * 1024) return String.format(Locale.CHINA, "%.1fKB", size / 1024f);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.CHINA, "%.1fMB", size / 1024f / 1024f);
        return String.format(Locale.CHINA, "%.1fGB", size / 1024f / 1024f / 1024f);
    }

    public void deleteCache() {
        Context context = MyApplication.getInstance();
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory;
            // failed deletes are ignored.
            if (child.isDirectory()) deleteContents(child);
            child.delete();
        }
    }
}
