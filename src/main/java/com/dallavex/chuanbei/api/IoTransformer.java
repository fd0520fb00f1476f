package com.dallavex.chuanbei.api;

import rx.Observable;

final class IoTransformer implements Observable.Transformer {

    private static final IoTransformer INSTANCE = new IoTransformer();

    private IoTransformer() {}

    public static Observable.Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object observable) {
        // The cast throws ClassCastException if anything other than an Observable arrives.
        return RxTransformers.applyIo((Observable) observable);
    }

}
