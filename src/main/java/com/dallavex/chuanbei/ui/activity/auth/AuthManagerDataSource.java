/*
 * Stateless singleton NetRepository: getData passes the params map unchanged to
 * ApiRequests.saveColor and returns that Observable, and getInstance always returns the same
 * eagerly created instance.
 */
package com.dallavex.chuanbei.ui.activity.auth;

import com.api.ApiRequests;
import com.dallavex.chuanbei.base.NetRepository;

import java.util.HashMap;

import rx.Observable;

final class AuthManagerDataSource implements NetRepository {
    private static final AuthManagerDataSource instance = new AuthManagerDataSource();

    private AuthManagerDataSource() {
    }

    public static NetRepository getInstance() {
        return instance;
    }

    @Override
    public Observable getData(HashMap params) {
        return ApiRequests.saveColor(params);
    }
}
