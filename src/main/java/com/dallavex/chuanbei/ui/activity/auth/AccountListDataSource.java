/*
 * Stateless singleton NetRepository: getData passes the params map unchanged to
 * ApiRequests.resetAuth and returns that Observable, and getInstance always returns the same
 * eagerly created instance.
 */
package com.dallavex.chuanbei.ui.activity.auth;

import com.api.ApiRequests;
import com.dallavex.chuanbei.base.NetRepository;

import java.util.HashMap;

import rx.Observable;

final class AccountListDataSource implements NetRepository {
    private static final AccountListDataSource instance = new AccountListDataSource();

    private AccountListDataSource() {
    }

    public static NetRepository getInstance() {
        return instance;
    }

    @Override
    public Observable getData(HashMap params) {
        return ApiRequests.resetAuth(params);
    }
}
