/*
 * Click listener that forwards each click, with the clicked view, to
 * AddSmsActivity.onShowTimePicker. Each create() call builds a new instance holding the activity
 * it was given, so clicks reach only that activity.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.view.View;

final class AddSmsTimePickerClickListener implements View.OnClickListener {
    private final AddSmsActivity activity;

    private AddSmsTimePickerClickListener(AddSmsActivity addSmsActivity) {
        this.activity = addSmsActivity;
    }

    public static View.OnClickListener create(AddSmsActivity addSmsActivity) {
        return new AddSmsTimePickerClickListener(addSmsActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onShowTimePicker(view);
    }
}
