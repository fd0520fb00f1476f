/*
 * Lets an Rx map step reuse ConfigActivity.toDataResult; because the class holds no fields, the
 * one INSTANCE made at class load can be shared by every chain that calls getInstance.
 */
package com.dallavex.chuanbei.ui.activity;

import com.dallavex.chuanbei.base.HttpResult;

import rx.functions.Func1;

/**
 * A single stateless instance that wraps a plain list result into a one-page Data result.
 */
final class HttpResultMapper implements Func1<HttpResult, HttpResult> {
    private static final HttpResultMapper INSTANCE = new HttpResultMapper();

    private HttpResultMapper() {
    }

    public static Func1<HttpResult, HttpResult> getInstance() {
        return INSTANCE;
    }

    @Override
    public HttpResult call(HttpResult result) {
        return ConfigActivity.toDataResult(result);
    }
}
