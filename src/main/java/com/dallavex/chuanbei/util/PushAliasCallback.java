/*
 * Stateless singleton JPush callback. It passes every tag and alias result to
 * PushAliasManager.onTagAliasResult, which only logs it.
 */
package com.dallavex.chuanbei.util;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

final class PushAliasCallback implements TagAliasCallback {

    private static final PushAliasCallback INSTANCE = new PushAliasCallback();

    private PushAliasCallback() {

    }

    public static TagAliasCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set tags) {
        PushAliasManager.onTagAliasResult(responseCode, alias, tags);
    }
}
