package com.dallavex.chuanbei.ui.activity.sms;

import android.view.View;

/**
 * Routes every click to SmsHistoryActivity.onSendAgainClick with the clicked view. Instances come
 * only from create(), one per activity.
 */
final class SmsHistoryClickListener implements View.OnClickListener {
    private final SmsHistoryActivity activity;

    private SmsHistoryClickListener(SmsHistoryActivity smsHistoryActivity) {
        this.activity = smsHistoryActivity;
    }

    public static View.OnClickListener create(SmsHistoryActivity smsHistoryActivity) {
        return new SmsHistoryClickListener(smsHistoryActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onSendAgainClick(view);
    }
}
