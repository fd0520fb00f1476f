/*
 * Exposes one shared NetRepository whose getData hands the request map straight to
 * ApiRequests.deleteMember and returns that Observable; getInstance always returns the same
 * eagerly built object.
 */
package com.dallavex.chuanbei.ui.activity.member;

import com.api.ApiRequests;
import com.dallavex.chuanbei.base.NetRepository;

import java.util.HashMap;

import rx.Observable;

final
class MemberDataRepository implements NetRepository {
    private static final MemberDataRepository INSTANCE = new MemberDataRepository();

    private MemberDataRepository() {
    }

    public static NetRepository getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable getData(HashMap data) {
        return ApiRequests.deleteMember(data);
    }
}
