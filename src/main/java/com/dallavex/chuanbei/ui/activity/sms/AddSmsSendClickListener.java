/*
 * Click listener that forwards each click, with the clicked view, to AddSmsActivity.onSendClick.
 * Each create() call builds a new instance holding the activity it was given, so it calls only
 * that activity.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.view.View;

final class AddSmsSendClickListener implements View.OnClickListener {
    private final AddSmsActivity activity;

    private AddSmsSendClickListener(AddSmsActivity addSmsActivity) {
        this.activity = addSmsActivity;
    }

    public static View.OnClickListener create(AddSmsActivity addSmsActivity) {
        return new AddSmsSendClickListener(addSmsActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onSendClick(view);
    }
}
