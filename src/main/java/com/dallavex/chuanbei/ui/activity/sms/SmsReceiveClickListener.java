package com.dallavex.chuanbei.ui.activity.sms;

import android.view.View;

/**
 * Routes every click to SmsReceiveActivity.onDialogConfirm with the clicked view. Instances come
 * only from create(), one per activity.
 */
final class SmsReceiveClickListener implements View.OnClickListener {
    private final SmsReceiveActivity activity;

    private SmsReceiveClickListener(SmsReceiveActivity smsReceiveActivity) {
        this.activity = smsReceiveActivity;
    }

    public static View.OnClickListener create(SmsReceiveActivity smsReceiveActivity) {
        return new SmsReceiveClickListener(smsReceiveActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onDialogConfirm(view);
    }
}
