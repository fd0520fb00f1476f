/*
 * Receives the cumulative number of bytes read and the expected total, which is -1 when the length
 * is unknown.
 */
package com.dallavex.chuanbei.util.download;

public interface ProgressListener {
    /**
     * progress
     * @param progress progress
     * @param total total size
     */
    void onProgress(long progress, long total);

}
