/*
 * Supplies list data by passing the request parameters straight to ApiRequests.removeTrade and
 * returning its Observable. It is a single shared instance reached through getInstance.
 */
package com.dallavex.chuanbei.ui.activity.member;

import com.api.ApiRequests;
import com.dallavex.chuanbei.base.NetRepository;

import java.util.HashMap;

import rx.Observable;

final class MemberListRepository implements NetRepository {
    private static final MemberListRepository INSTANCE = new MemberListRepository();

    private MemberListRepository() {
    }

    public static NetRepository getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable getData(HashMap params) {
        return ApiRequests.removeTrade(params);
    }
}
