package com.dallavex.chuanbei.api;

import rx.d_2;

final class IoTransformer implements d_2.d {

    private static final IoTransformer INSTANCE = new IoTransformer();

    private IoTransformer() {}

    public static d_2.d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object observable) {
        // The cast throws ClassCastException if anything other than a d_2 arrives.
        return RxTransformers.applyIo((d_2) observable);
    }

}
