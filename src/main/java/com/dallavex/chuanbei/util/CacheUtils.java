/*
 * Reports and clears the files under the app's internal cache directory by walking it recursively.
 * sizeOf sums file lengths, and deleteContents removes everything below the root but keeps the
 * root itself.
 */
package com.dallavex.chuanbei.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folder.
 */
public class CacheUtils {

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static String getTotalCacheSize(Context context) {
        // Bytes become KB first, and each step up divides by 1024: 1,572,864 bytes is 1536 KB,
        // shown as 1.50MB.
        double size = sizeOf(context.getCacheDir()) / 1024.0;
        if (size < 1024) {
            return String.format(Locale.US, "%.0fKB", size);
        }
        size /= 1024;
        if (size < 1024) {
            return String.format(Locale.US, "%.2fMB", size);
        }
        return String.format(Locale.US, "%.2fGB", size / 1024);
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the path is not a readable directory, and that case counts
        // as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied first because File.delete removes a directory only when it
                // is empty.
                deleteContents(child);
                child.delete();
            }
        }
    }
}
