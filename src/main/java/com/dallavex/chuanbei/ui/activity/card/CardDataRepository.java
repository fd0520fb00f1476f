/*
 * Holds one shared repository whose getData passes the request map straight to
 * ApiRequests.saveRule and returns that Observable unchanged.
 */
package com.dallavex.chuanbei.ui.activity.card;

import com.api.ApiRequests;
import com.dallavex.chuanbei.base.NetRepository;

import java.util.HashMap;

import rx.Observable;

final class CardDataRepository implements NetRepository {

    /**
     * Built once at class load; getInstance returns this same object every time.
     */
    private final static CardDataRepository INSTANCE = new CardDataRepository();

    private CardDataRepository() {
    }

    public static NetRepository getInstance(){
        return INSTANCE;
    }

    @Override
    public Observable getData(HashMap hashMap) {
        return ApiRequests.saveRule(hashMap);
    }
}
