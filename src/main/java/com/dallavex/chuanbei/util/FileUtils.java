/*
 * Writes a stream into a file under one fixed folder on external storage. The folder is resolved
 * once, the file's parent folders are made on demand, and the input stream is always closed before
 * returning, whatever the outcome.
 */
package com.dallavex.chuanbei.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Evaluated once at class load, so a later change of external storage is not seen; names
     * passed to writeStreamToSD are appended to it as relative paths.
     */
    public static String rootDir = Environment.getExternalStorageDirectory() + "/meridian/";

    /**
     * Copies the stream into rootDir + name, creating the folders; false when any write fails.
     */
    public static boolean writeStreamToSD(String name, InputStream in) {
        File file = new File(rootDir + name);
        // The result of mkdirs is ignored; if the folders cannot be made, opening the
        // FileOutputStream throws an IOException and the method returns false.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // The caller's stream is closed here on success and on failure, so it must not be
                // read again; a failed close is only printed and leaves the return value as it
                // was.
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
