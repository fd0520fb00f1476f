/*
 * Supplies a NetRepository whose getData passes the params map straight to
 * ApiRequests.resetPassword and returns that Observable; with no fields, the single INSTANCE is
 * shared by every caller of getInstance.
 */
package com.dallavex.chuanbei.ui.activity;

import com.api.ApiRequests;
import com.dallavex.chuanbei.base.NetRepository;

import java.util.HashMap;

import rx.Observable;

/**
 * A single shared, stateless instance that requests the branch list with the given params.
 */
final class SingletonNetRepository implements NetRepository {
    private static final SingletonNetRepository INSTANCE = new SingletonNetRepository();

    private SingletonNetRepository() {
    }

    public static NetRepository getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable getData(HashMap params) {
        return ApiRequests.resetPassword(params);
    }
}
