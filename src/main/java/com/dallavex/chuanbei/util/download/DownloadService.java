/*
 * Retrofit endpoint that sends a GET for the given file path relative to the downloader's base URL
 * and returns the raw body.
 */
package com.dallavex.chuanbei.util.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface DownloadService {
    @Streaming//流式读取响应体，不把整个文件读入内存
    @GET("{fileName}")
    Call<ResponseBody> downloadFile(@Path("fileName") String fileUrl);
}
