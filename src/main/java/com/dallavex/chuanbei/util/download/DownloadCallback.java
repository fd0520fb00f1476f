/*
 * Saves a Retrofit download response to a file and reports the result through abstract hooks.
 * `onResponse` passes a non-empty response to a new thread built by `ResponseRunnable`, and
 * `saveBody` writes the stream to disk and calls `onSuccess`. `Callback.onFailure` is left
 * unimplemented here, so concrete subclasses must provide it.
 */
package com.dallavex.chuanbei.util.download;

import com.dallavex.chuanbei.util.FileUtils;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class DownloadCallback implements Callback<ResponseBody> {
    // the file this callback's download is saved under
    String url;

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // An empty body is reported as `onSuccess(null)`, and no thread is started.
        if (response.body() == null) {
            onSuccess(null);
            return;
        }

        // The response is handled on its own thread rather than on the thread that delivered this
        // callback.
        new Thread(ResponseRunnable.create(this, response)).start();
    }

    /**
     * save file
     *
     * @param response http response
     */
    void saveBody(Response response) {
        boolean isSuccess = FileUtils.writeStreamToSD(url, ((ResponseBody) response.body()).byteStream());
        // If the write fails, neither `onSuccess` nor any other hook is called.
        if (isSuccess) {
            // `url` is appended directly to `rootDir`, so it has to form the file's relative path.
            File file = new File(FileUtils.rootDir + url);
            onSuccess(file);
        }
    }


    public abstract void onProgress(long progress, long total);

    public abstract void onSuccess(File file);

}
