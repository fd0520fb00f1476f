/*
 * Adapter that lets FileDownloader act as an OkHttp interceptor: each intercepted request goes to
 * the downloader's own intercept method, which wraps the response body for progress reporting.
 */
package com.dallavex.chuanbei.util.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

final class DownloadInterceptor implements Interceptor {
    private final FileDownloader downloader;

    private DownloadInterceptor(FileDownloader downloader) {
        this.downloader = downloader;
    }

    public static Interceptor create(FileDownloader downloader) {
        return new DownloadInterceptor(downloader);
    }

    private static Interceptor wrap(FileDownloader downloader) {
        return new DownloadInterceptor(downloader);
    }

    @Override public Response intercept(Interceptor.Chain chain) throws IOException {
        return downloader.intercept(chain);
    }
}
