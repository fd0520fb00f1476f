/*
 * NetRepository singleton that passes the caller's request map straight to ApiRequests.activateSn
 * and returns its Observable. It keeps no state, so the one shared INSTANCE can serve every
 * caller.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import com.api.ApiRequests;
import com.dallavex.chuanbei.base.NetRepository;

import java.util.HashMap;

import rx.Observable;

final class SmsActivateSnRepository implements NetRepository {
    private static final SmsActivateSnRepository INSTANCE = new SmsActivateSnRepository();

    private SmsActivateSnRepository() {
    }

    public static NetRepository getInstance() {
        return INSTANCE;
    }

    @Override // com.dallavex.chuanbei.base.NetRepository
    public Observable getData(HashMap hashMap) {
        return ApiRequests.activateSn(hashMap);
    }
}
