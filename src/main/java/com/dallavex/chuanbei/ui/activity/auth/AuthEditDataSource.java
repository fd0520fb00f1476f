/*
 * NetRepository adapter tied to one AuthEditActivity. getData hands the params map to that
 * activity's requestAuthItems and returns its Observable, so the request logic stays in the
 * activity.
 */
package com.dallavex.chuanbei.ui.activity.auth;

import com.dallavex.chuanbei.base.NetRepository;

import java.util.HashMap;

import rx.Observable;

final class AuthEditDataSource implements NetRepository {
    private final AuthEditActivity activity;

    private AuthEditDataSource(AuthEditActivity activity) {
        this.activity = activity;
    }

    public static NetRepository create(AuthEditActivity activity) {
        return new AuthEditDataSource(activity);
    }

    @Override
    public Observable getData(HashMap params) {
        return activity.requestAuthItems(params);
    }
}
