/*
 * Stateless RxJava mapping kept as one shared instance. It turns each raw Set-Cookie header into
 * its name=value part through CookieInterceptor.stripCookieAttributes.
 */
package com.dallavex.chuanbei.api;

import rx.functions.Func1;

/**
 * for cookie header parser
 */
final class CookieHeaderParser implements Func1<String, String> {

    private static final CookieHeaderParser INSTANCE = new CookieHeaderParser();

    private CookieHeaderParser(){}

    public static Func1<String, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String call(String setCookieHeader) {
        return ApiClient.CookieInterceptor.stripCookieAttributes(setCookieHeader);
    }
}
