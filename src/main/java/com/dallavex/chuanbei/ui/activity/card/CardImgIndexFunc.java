/*
 * An RxJava Func1 that maps each emitted Integer through CardImgActivity.decodeFirstImage with the
 * captured list.
 */
package com.dallavex.chuanbei.ui.activity.card;

import java.util.ArrayList;

import rx.functions.Func1;

final class CardImgIndexFunc implements Func1 {
    /**
     * Held by reference, so changes the caller makes to the list later are visible to each call.
     */
    private final ArrayList list;

    private CardImgIndexFunc(ArrayList list) {
        this.list = list;
    }

    public static Func1 create(ArrayList list) {
        return new CardImgIndexFunc(list);
    }

    @Override
    public Object call(Object obj) {
        return CardImgActivity.decodeFirstImage(list, (Integer) obj);
    }
}
