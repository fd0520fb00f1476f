/*
 * Rx action that casts each emitted value to Integer and hands it to
 * PushAliasManager.clearAliasAndTags on the observing thread.
 */
package com.dallavex.chuanbei.util;

final class UnbindAliasAction implements rx.functions.Action1 {
    private final PushAliasManager manager;

    private UnbindAliasAction(PushAliasManager manager) {
        this.manager = manager;
    }

    public static rx.functions.Action1 create(PushAliasManager manager) {
        return new UnbindAliasAction(manager);
    }

    @Override
    public void call(Object value) {
        manager.clearAliasAndTags((Integer) value);
    }
}
