/*
 * Adapter that hands each DatePickerDialog result to SmsSendActivity.onDateSet with the same
 * arguments. Android's month is zero-based, so picking December arrives as month 11, and the
 * activity receives that value unchanged.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class SmsSendDateListener implements DatePickerDialog.OnDateSetListener {
    private final SmsSendActivity activity;

    private SmsSendDateListener(SmsSendActivity smsSendActivity) {
        this.activity = smsSendActivity;
    }

    public static DatePickerDialog.OnDateSetListener create(SmsSendActivity smsSendActivity) {
        return new SmsSendDateListener(smsSendActivity);
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        this.activity.onDateSet(datePicker, year, month, dayOfMonth);
    }
}
