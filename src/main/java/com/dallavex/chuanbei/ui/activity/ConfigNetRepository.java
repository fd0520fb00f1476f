/*
 * Serves as the NetRepository for a paged list by sending every getData call, with its params map
 * as given, to ConfigActivity.fetchConfig, so the activity decides how each page is requested.
 */
package com.dallavex.chuanbei.ui.activity;

import com.dallavex.chuanbei.base.NetRepository;

import java.util.HashMap;

import rx.Observable;

/**
 * Requests each config page through ConfigActivity.fetchConfig.
 */
final class ConfigNetRepository implements NetRepository {
    private final ConfigActivity activity;

    private ConfigNetRepository(ConfigActivity activity) {
        this.activity = activity;
    }

    public static NetRepository create(ConfigActivity activity) {
        return new ConfigNetRepository(activity);
    }

    @Override
    public Observable getData(HashMap params) {
        return activity.fetchConfig(params);
    }
}
