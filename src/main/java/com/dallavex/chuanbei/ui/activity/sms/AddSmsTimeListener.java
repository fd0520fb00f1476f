/*
 * Adapter that hands each TimePickerDialog result to AddSmsActivity.onTimeSet with the same
 * arguments. hourOfDay uses the 24-hour range 0 to 23, so 3 PM arrives as 15 and minute as 0 to
 * 59.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class AddSmsTimeListener implements TimePickerDialog.OnTimeSetListener {
    private final AddSmsActivity activity;

    private AddSmsTimeListener(AddSmsActivity addSmsActivity) {
        this.activity = addSmsActivity;
    }

    public static TimePickerDialog.OnTimeSetListener create(AddSmsActivity addSmsActivity) {
        return new AddSmsTimeListener(addSmsActivity);
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        this.activity.onTimeSet(timePicker, hourOfDay, minute);
    }
}
