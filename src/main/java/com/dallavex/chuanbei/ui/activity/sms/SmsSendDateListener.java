package com.dallavex.chuanbei.ui.activity.sms;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Forwards date picks to SmsSendActivity.onDateSet as year, month and day. Android's month is
 * zero-based, so January arrives as 0.
 */
final class SmsSendDateListener implements DatePickerDialog.OnDateSetListener {
    private final SmsSendActivity activity;

    private SmsSendDateListener(SmsSendActivity smsSendActivity) {
        this.activity = smsSendActivity;
    }

    public static DatePickerDialog.OnDateSetListener create(SmsSendActivity smsSendActivity) {
        return new SmsSendDateListener(smsSendActivity);
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        this.activity.onDateSet(datePicker, i, i2, i3);
    }
}
