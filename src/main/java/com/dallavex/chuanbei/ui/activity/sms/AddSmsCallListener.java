/*
 * Rx Action1 that passes each emitted value to AddSmsActivity.adjustPreviewHeight. The value must
 * be a Long, or the cast throws ClassCastException. Each create() call builds a new listener bound
 * to one activity.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import rx.functions.Action1;

final class AddSmsCallListener implements Action1 {
    private final AddSmsActivity activity;

    private AddSmsCallListener(AddSmsActivity addSmsActivity) {
        this.activity = addSmsActivity;
    }

    public static Action1 create(AddSmsActivity addSmsActivity) {
        return new AddSmsCallListener(addSmsActivity);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        this.activity.adjustPreviewHeight((Long) obj);
    }
}
