package com.dallavex.chuanbei.api;

import rx.Observable;

/**
 * Keeps one shared, stateless instance per scheduling policy, so composing allocates nothing per
 * call.
 */
public class RxTransformers {
    
    /**
     * The raw singleton serves every T through an unchecked conversion.
     */
    public static <T> Observable.Transformer<T, T> mainThreadTransformer() {
        return MainThreadTransformer.getInstance();
    }

    // work on the io scheduler, deliver results on the main thread
    static Observable applyMainThread(Observable observable) {
        return observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static <T> Observable.Transformer<T, T> ioTransformer() {
        return IoTransformer.getInstance();
    }

    // work and deliver results on the io scheduler
    static Observable applyIo(Observable observable) {
        return observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.schedulers.Schedulers.io());
    }

}
