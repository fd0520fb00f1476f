/*
 * Click listener that forwards each click, with the clicked view, to
 * SmsSendActivity.onShowDatePicker. Each create() call builds a new instance holding the activity
 * it was given, so clicks reach only that activity.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.view.View;

final class SmsSendDateClickListener implements View.OnClickListener {
    private final SmsSendActivity activity;

    private SmsSendDateClickListener(SmsSendActivity smsSendActivity) {
        this.activity = smsSendActivity;
    }

    public static View.OnClickListener create(SmsSendActivity smsSendActivity) {
        return new SmsSendDateClickListener(smsSendActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onShowDatePicker(view);
    }
}
