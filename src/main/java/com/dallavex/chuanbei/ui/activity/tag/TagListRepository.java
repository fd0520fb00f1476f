/*
 * Stateless singleton data source for the tag list's paged presenter; getData casts the
 * presenter's raw parameter map to Map<String, Object> and returns ApiRequests.syncBills'
 * Observable unchanged.
 */
package com.dallavex.chuanbei.ui.activity.tag;

import com.api.ApiRequests;
import com.dallavex.chuanbei.base.NetRepository;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

final class TagListRepository implements NetRepository {
    private static final TagListRepository INSTANCE = new TagListRepository();

    private TagListRepository() {
    }

    public static NetRepository instance() {
        return TagListRepository.INSTANCE;
    }

    @Override
    public Observable getData(final HashMap params) {
        return ApiRequests.syncBills((Map<String, Object>) params);
    }
}
