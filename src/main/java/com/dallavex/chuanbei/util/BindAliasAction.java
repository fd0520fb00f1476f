package com.dallavex.chuanbei.util;

/**
 * Rx action that casts each emitted value to Integer and hands it to
 * PushAliasManager.applyAliasAndTags, so the JPush call runs on the observing thread.
 */
final class BindAliasAction implements rx.functions.Action1 {
    private final PushAliasManager manager;

    private BindAliasAction(PushAliasManager manager) {
        this.manager = manager;
    }

    public static rx.functions.Action1 create(PushAliasManager manager) {
        return new BindAliasAction(manager);
    }

    @Override
    public void call(Object value) {
        manager.applyAliasAndTags((Integer) value);
    }
}
