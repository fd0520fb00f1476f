/*
 * Stateless Rx Action1 shared as one INSTANCE that passes each emitted value to
 * SmsReceiveActivity.addReceiver. The value must be a String, or the cast throws
 * ClassCastException.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import rx.functions.Action1;

final class SmsReceiveCallback implements Action1 {
    private static final SmsReceiveCallback INSTANCE = new SmsReceiveCallback();

    private SmsReceiveCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        SmsReceiveActivity.addReceiver((String) obj);
    }
}
