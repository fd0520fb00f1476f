/*
 * Click listener that forwards each click, with the clicked view, to
 * SmsSendActivity.onShowTimePicker. Each create() call builds a new instance holding the activity
 * it was given, so clicks reach only that activity.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.view.View;

final class SmsSendTimeClickListener implements View.OnClickListener {
    private final SmsSendActivity activity;

    private SmsSendTimeClickListener(SmsSendActivity smsSendActivity) {
        this.activity = smsSendActivity;
    }

    public static View.OnClickListener create(SmsSendActivity smsSendActivity) {
        return new SmsSendTimeClickListener(smsSendActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onShowTimePicker(view);
    }
}
