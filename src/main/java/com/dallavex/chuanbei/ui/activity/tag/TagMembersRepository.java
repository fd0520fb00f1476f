/*
 * Stateless singleton data source for the members list's paged presenter; getData casts the
 * presenter's raw parameter map to Map<String, Object> and returns ApiRequests.removeTrade's
 * Observable unchanged.
 */
package com.dallavex.chuanbei.ui.activity.tag;

import com.api.ApiRequests;
import com.dallavex.chuanbei.base.NetRepository;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

final class TagMembersRepository implements NetRepository {
    private static final TagMembersRepository INSTANCE = new TagMembersRepository();

    private TagMembersRepository() {
    }

    public static NetRepository instance() {
        return TagMembersRepository.INSTANCE;
    }

    @Override
    public Observable getData(final HashMap params) {
        return ApiRequests.removeTrade((Map<String, Object>) params);
    }
}
