/*
 * Click listener that forwards each click, with the clicked view, to
 * SmsSendActivity.onCallService. Each create() call builds a new instance holding the activity it
 * was given, so it calls only that activity.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.view.View;

final class SmsSendServiceClickListener implements View.OnClickListener {
    private final SmsSendActivity activity;

    private SmsSendServiceClickListener(SmsSendActivity smsSendActivity) {
        this.activity = smsSendActivity;
    }

    public static View.OnClickListener create(SmsSendActivity smsSendActivity) {
        return new SmsSendServiceClickListener(smsSendActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onCallService(view);
    }
}
