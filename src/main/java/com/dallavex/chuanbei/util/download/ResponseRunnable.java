/*
 * Runnable that carries a callback and its response onto a worker thread and calls saveBody there.
 * Because it is in the same package, it can call that package-private method.
 */
package com.dallavex.chuanbei.util.download;

import retrofit2.Response;

final class ResponseRunnable implements Runnable {
    private final DownloadCallback callback;
    private final Response response;

    private ResponseRunnable(DownloadCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    public static Runnable create(DownloadCallback callback, Response response) {
        return new ResponseRunnable(callback, response);
    }

    private static Runnable wrap(DownloadCallback callback, Response response) {
        return new ResponseRunnable(callback, response);
    }

    @Override
    public void run() {
        callback.saveBody(response);
    }

}
