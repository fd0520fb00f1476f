/*
 * Click listener that forwards each click, with the clicked view, to AddSmsActivity.onCallService.
 * Each create() call builds a new instance holding the activity it was given, so it calls only
 * that activity.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.view.View;

final class AddSmsServiceClickListener implements View.OnClickListener {
    private final AddSmsActivity activity;

    private AddSmsServiceClickListener(AddSmsActivity addSmsActivity) {
        this.activity = addSmsActivity;
    }

    public static View.OnClickListener create(AddSmsActivity addSmsActivity) {
        return new AddSmsServiceClickListener(addSmsActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onCallService(view);
    }
}
