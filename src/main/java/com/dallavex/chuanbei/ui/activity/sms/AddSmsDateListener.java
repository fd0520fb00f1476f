/*
 * Adapter that hands each DatePickerDialog result to AddSmsActivity.onDateSet with the same
 * arguments. Android's month is zero-based, so picking March arrives as month 2, and the activity
 * receives that value unchanged.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class AddSmsDateListener implements DatePickerDialog.OnDateSetListener {
    private final AddSmsActivity activity;

    private AddSmsDateListener(AddSmsActivity addSmsActivity) {
        this.activity = addSmsActivity;
    }

    public static DatePickerDialog.OnDateSetListener create(AddSmsActivity addSmsActivity) {
        return new AddSmsDateListener(addSmsActivity);
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        this.activity.onDateSet(datePicker, year, month, dayOfMonth);
    }
}
