/*
 * Gzips a byte array in memory and returns the compressed bytes as a single-line Base64 string, so
 * the result can be carried as plain text.
 */
package com.dallavex.chuanbei.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

    /**
     * Gzips the bytes and Base64-encodes the result without line breaks.
     */
    public static String compressToBase64(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The try block closes the gzip stream before toByteArray is called, and closing writes
        // the gzip trailer; read earlier, the output would be incomplete.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
