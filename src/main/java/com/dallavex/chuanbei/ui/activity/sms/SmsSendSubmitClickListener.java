package com.dallavex.chuanbei.ui.activity.sms;

import android.view.View;

/**
 * Routes clicks to SmsSendActivity.onSendClick with the clicked view. Instances come only from
 * create().
 */
final class SmsSendSubmitClickListener implements View.OnClickListener {
    private final SmsSendActivity activity;

    private SmsSendSubmitClickListener(SmsSendActivity smsSendActivity) {
        this.activity = smsSendActivity;
    }

    public static View.OnClickListener create(SmsSendActivity smsSendActivity) {
        return new SmsSendSubmitClickListener(smsSendActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onSendClick(view);
    }
}
