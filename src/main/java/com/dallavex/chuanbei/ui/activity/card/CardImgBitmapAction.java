/*
 * An RxJava Action1 that hands each emitted item to CardImgActivity.showBitmap.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.graphics.Bitmap;

import rx.functions.Action1;

final class CardImgBitmapAction implements Action1 {
    private final CardImgActivity activity;

    private CardImgBitmapAction(CardImgActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CardImgActivity activity) {
        return new CardImgBitmapAction(activity);
    }

    @Override
    public void call(Object obj) {
        // The cast expects the stream to emit Bitmap objects; any other type throws
        // ClassCastException here.
        activity.showBitmap((Bitmap) obj);
    }
}
