package com.dallavex.chuanbei.api;

import rx.d_2;

/**
 * Holds no state, so the single INSTANCE serves every caller and element type.
 */
final class MainThreadTransformer implements d_2.d {

    private static final MainThreadTransformer INSTANCE = new MainThreadTransformer();

    private MainThreadTransformer() {}

    public static d_2.d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return RxTransformers.applyMainThread((d_2) o);
    }

}
