package com.dallavex.chuanbei.api;

import rx.d_2;

/**
 * Keeps one shared, stateless instance per scheduling policy, so composing allocates nothing per
 * call.
 */
public class RxTransformers {
    
    /**
     * The raw singleton serves every T through an unchecked conversion.
     */
    public static <T> d_2.d<T, T> mainThreadTransformer() {
        return MainThreadTransformer.getInstance();
    }

    // work on the io scheduler, deliver results on the main thread
    static d_2 applyMainThread(d_2 observable) {
        return observable.d(rx.h.c.e()).a(rx.a.b.a_2.a());
    }

    public static <T> d_2.d<T, T> ioTransformer() {
        return IoTransformer.getInstance();
    }

    // work and deliver results on the io scheduler
    static d_2 applyIo(d_2 observable) {
        return observable.d(rx.h.c.e()).a(rx.h.c.e());
    }

}
