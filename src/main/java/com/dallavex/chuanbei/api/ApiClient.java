/*
 * Builds the single Retrofit client that the app's StoreApi calls go through, plus a helper that
 * stamps common parameters and a signature onto a request's parameter map. getInstance lazily
 * constructs ApiClient, whose constructor configures Gson and an OkHttp client with timeouts, a
 * disk cache and two interceptors, then creates the StoreApi proxy. CookieInterceptor forces
 * cached answers while the device is offline. After each response it reduces every Set-Cookie
 * header to its name=value part, joins them with semicolons and saves the result through
 * AppPreference.
 */
package com.dallavex.chuanbei.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dallavex.chuanbei.YCApplication;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.network.NetworkMonitor;
import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.util.SignUtil;
import com.dallavex.chuanbei.util.UserSession;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class ApiClient {
    public static final boolean DEBUG=true;
    public static final String PAGE_PARAM = "page";
    public static final int PAGE_SIZE = 15;
   
    public static final int FIRST_PAGE = 1;
    public static final String SIGN_SECRET = "YOUR_SIGN_SECRET";
    public static final String SERVICE_PHONE = "0000-00000000";

    //response status code
    public static final int CODE_OK = 200;
    public static final int CODE_SESSION_INVALID = 209;
    public static final int CODE_SESSION_EXPIRED = 210;
  
    public static final String BASE_URL = "https://api.example/";
      public static final int TIMEOUT_SECONDS = 10;

    public Gson gson;

    public Retrofit retrofit;


    public StoreApi service;

    /**
     * Returns the very same map object, unchanged.
     */
    public static Map<String, Object> identity(Map<String,Object> map) {
        return map;
    }

    /**
     * Mutates the caller's map in place. The sign is put last, so SignUtil.sign sees client,
     * city_id and, when present, branch_id and token, while any key added afterward is not covered
     * by it. city_id is stored as a String through the concatenation.
     */
    public static void addCommonParams(Map<String, Object> parameter) {
        parameter.put("client", "android_store");
        parameter.put("city_id", AppPreference.getCityid() + "");
        if (UserSession.hasBranch()) {
            parameter.put("branch_id", AppPreference.getBranchId());
        }
        if (UserSession.isLoggedIn()) {
            parameter.put("token", AppPreference.getToken());
        }
        parameter.put("sign", SignUtil.sign(parameter));
    }

    /**
     * The logging interceptor is added first, so it sees each request before CookieInterceptor
     * rewrites its cache control.
     */
    private OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.addInterceptor(createLoggingInterceptor());
        builder.addInterceptor(new CookieInterceptor());
        File cacheDir = new File(YCApplication.getInstance().getCacheDir(), "cache");
        // 10 * 1024 * 1024 = 10,485,760 bytes of response cache, kept in a "cache" folder under
        // the app's cache directory.
        Cache cache = new Cache(cacheDir,  10 * 1024 * 1024);
        builder.cache(cache);

        return builder.build();
    }

    /**
     * The JVM initializes this holder, and so constructs ApiClient, only on the first getInstance
     * call, and class initialization runs once even when calls are concurrent.
     */
    private static class InstanceHolder {
        private final static ApiClient instance = new ApiClient();
    }

    public static ApiClient getInstance() {
        return InstanceHolder.instance;
    }

    private ApiClient() {
        // serializeNulls makes Gson write null fields as JSON null instead of leaving them out.
        gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .serializeNulls()
                .create();
        retrofit = new Retrofit.Builder()
                .client(buildOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(System.getProperty("chuanbei.base_url", BASE_URL))
                .build();

        service = retrofit.create(StoreApi.class);
    }

    /**
     * Same setup as the no-argument constructor, but it uses the caller's base URL and skips the
     * system-property lookup.
     */
    private ApiClient(String path) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .serializeNulls()
                .create();
        retrofit = new Retrofit.Builder()
                .client(buildOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(path)
                .build();

        service = retrofit.create(StoreApi.class);
    }

      static class CookieInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // serve from cache while offline
        if (NetworkMonitor.getInstance(YCApplication.getInstance()).isDisconnected()) {
            // FORCE_CACHE makes OkHttp answer only from the cache. If nothing is cached, the call
            // gets a 504 response instead of going to the network.
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
            Log.d("Okhttp", "no network");
        }

        Response response = chain.proceed(request);

        // Only responses that carry Set-Cookie headers touch the stored cookie string.
        if (!response.headers("Set-Cookie").isEmpty()) {
            StringBuffer cookie = new StringBuffer();
            // Observable.from over a list emits synchronously on subscribe, so the buffer is
            // complete before toString below. For example, "sid=abc; Path=/" and "lang=zh;
            // HttpOnly" give "sid=abc;lang=zh;".
            Observable.from(response.headers("Set-Cookie"))
                    .map(CookieHeaderParser.getInstance())
                    .subscribe(CookieAppender.create(cookie));
            LogUtils.logInfo(cookie.toString());
            AppPreference.setCookie(cookie.toString());
        }

        return response;
    }

    /**
     * Keeps the text before the first ';', which drops attributes such as Path or Expires. A
     * header with no ';' is returned whole.
     */
    static String stripCookieAttributes(String setCookieHeader) {
        String[] detachData = setCookieHeader.split(";");
        return detachData[0];
    }

    /**
     * Every cookie gets a trailing ';', so the joined string also ends with one.
     */
    static void appendCookie(StringBuffer str, String cookie) {
        str.append(cookie).append(";");
    }
    }

      public HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // With level NONE this interceptor logs nothing.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        return interceptor;
    }

}
