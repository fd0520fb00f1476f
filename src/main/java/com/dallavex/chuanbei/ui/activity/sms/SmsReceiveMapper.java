package com.dallavex.chuanbei.ui.activity.sms;

import rx.functions.Func1;

/**
 * Each item must be a String, or the cast throws ClassCastException. isNotEmpty's result is returned
 * as-is.
 */
final class SmsReceiveMapper implements Func1 {
    private static final SmsReceiveMapper INSTANCE = new SmsReceiveMapper();

    private SmsReceiveMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        return SmsReceiveActivity.isNotEmpty((String) obj);
    }
}
