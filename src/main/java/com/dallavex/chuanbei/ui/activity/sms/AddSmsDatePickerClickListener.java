/*
 * Click listener that forwards each click, with the clicked view, to
 * AddSmsActivity.onShowDatePicker. Each create() call builds a new instance holding the activity
 * it was given, so clicks reach only that activity.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.view.View;

final class AddSmsDatePickerClickListener implements View.OnClickListener {
    private final AddSmsActivity activity;

    private AddSmsDatePickerClickListener(AddSmsActivity addSmsActivity) {
        this.activity = addSmsActivity;
    }

    public static View.OnClickListener create(AddSmsActivity addSmsActivity) {
        return new AddSmsDatePickerClickListener(addSmsActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onShowDatePicker(view);
    }
}
