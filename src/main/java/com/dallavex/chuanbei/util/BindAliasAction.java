package com.dallavex.chuanbei.util;

final class BindAliasAction implements rx.c.c {
    private final PushAliasManager manager;

    private BindAliasAction(PushAliasManager manager) {
        this.manager = manager;
    }

    public static rx.c.c create(PushAliasManager manager) {
        return new BindAliasAction(manager);
    }

    @Override
    public void call(Object value) {
        manager.applyAliasAndTags((Integer) value);
    }
}
