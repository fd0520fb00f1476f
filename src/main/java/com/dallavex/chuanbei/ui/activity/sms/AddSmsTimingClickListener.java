/*
 * Click listener that forwards each click, with the clicked view, to
 * AddSmsActivity.onTimingToggle. Each create() call builds a new instance holding the activity it
 * was given, so it calls only that activity.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.view.View;

final class AddSmsTimingClickListener implements View.OnClickListener {
    private final AddSmsActivity activity;

    private AddSmsTimingClickListener(AddSmsActivity addSmsActivity) {
        this.activity = addSmsActivity;
    }

    public static View.OnClickListener create(AddSmsActivity addSmsActivity) {
        return new AddSmsTimingClickListener(addSmsActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onTimingToggle(view);
    }
}
