/*
 * Singleton transformer that passes any Observable to RxTransformers.applyMainThread, so upstream
 * work subscribes on the io scheduler and emissions arrive on the Android main thread.
 */
package com.dallavex.chuanbei.api;

import rx.Observable;

final class MainThreadTransformer implements Observable.Transformer {

    private static final MainThreadTransformer INSTANCE = new MainThreadTransformer();

    private MainThreadTransformer() {}

    public static Observable.Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return RxTransformers.applyMainThread((Observable) o);
    }

}
