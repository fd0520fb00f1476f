/*
 * RxJava action that appends each parsed cookie to the StringBuffer it was created with, through
 * CookieInterceptor.appendCookie. One instance therefore accumulates all of a response's cookies.
 */
package com.dallavex.chuanbei.api;

import rx.functions.Action1;

/**
 * appender for cookie
 */
final class CookieAppender implements Action1<String> {

    private final StringBuffer buffer;

    private CookieAppender(StringBuffer buffer) {
        this.buffer = buffer;
    }

    public static Action1<String> create(StringBuffer buffer) {
        return newAppender(buffer);
    }

    private static Action1<String> newAppender(StringBuffer buffer) {
        return new CookieAppender(buffer);
    }

    @Override
    public void call(String s) {
        ApiClient.CookieInterceptor.appendCookie(buffer, s);
    }
}
