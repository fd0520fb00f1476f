/*
 * Downloads files through Retrofit and reports byte progress to the caller's `DownloadCallback`.
 * The constructor builds an OkHttp client that carries a network interceptor created from this
 * object. `intercept` wraps each response body in a `ProgressResponseBody` that feeds
 * `progressListener`, which forwards to the `callback` field. `download` stores one call and one
 * callback at a time, so a newer download replaces the target of progress reports and of `cancel`.
 */
package com.dallavex.chuanbei.util.download;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;

public class FileDownloader {

    /**
     * Only the connect timeout uses this value, so reads and writes keep OkHttp's defaults.
     */
    private static final int TIMEOUT_SECONDS = 5;

    /**
     * The listener reads `callback` at each report, so progress goes to whichever callback
     * `download` stored most recently.
     */
    private ProgressListener progressListener = new ProgressListener() {
        @Override
        public void onProgress(long currentSize, long totalSize) {
            callback.onProgress(currentSize, totalSize);
        }
    };
    private DownloadCallback callback;
    private Retrofit retrofit;
    private DownloadService service;
    private Call<ResponseBody> call;

    public FileDownloader(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .client(buildClient())
                .baseUrl(baseUrl)
                .build();
        service = retrofit.create(DownloadService.class);
    }

    //OkHttp build start
    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(loggingInterceptor());
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.networkInterceptors().add(DownloadInterceptor.create(this));

        return builder.build();
    }

    /**
     * The request proceeds unchanged, and only the returned body is replaced by a wrapper that
     * reports progress while it is read.
     */
    final Response intercept(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                .build();
    }

    /**
     * download file
     * @param fileUrl fileurl
     * @param callback callback
     */
    public void download(String fileUrl, DownloadCallback callback) {
        call = service.downloadFile(fileUrl);
        // Both fields are set before `enqueue`, so `saveBody` and the progress listener find them
        // once the response arrives.
        callback.url = fileUrl;
        this.callback = callback;
        call.enqueue(callback);
    }

    public HttpLoggingInterceptor loggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor writes nothing.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    public void cancel() {
        // This does nothing before the first download or when the stored call is already
        // cancelled.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }
}
