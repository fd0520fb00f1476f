/*
 * RxJava Func1 bound to one AuthEditActivity. call casts each incoming value to HttpResult and
 * returns that activity's buildAuthList for it, so a value of any other type throws
 * ClassCastException.
 */
package com.dallavex.chuanbei.ui.activity.auth;

import com.dallavex.chuanbei.base.HttpResult;

final class AuthEditResultMapper implements rx.functions.Func1 {
    private final AuthEditActivity activity;

    private AuthEditResultMapper(AuthEditActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Func1 create(AuthEditActivity activity) {
        return new AuthEditResultMapper(activity);
    }

    @Override
    public Object call(Object result) {
        return activity.buildAuthList((HttpResult) result);
    }
}
