/*
 * Adapter that hands each TimePickerDialog result to SmsSendActivity.onTimeSet with the same
 * arguments. hourOfDay uses the 24-hour range 0 to 23, so 9 PM arrives as 21 and minute as 0 to
 * 59.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class SmsSendTimeListener implements TimePickerDialog.OnTimeSetListener {
    private final SmsSendActivity activity;

    private SmsSendTimeListener(SmsSendActivity smsSendActivity) {
        this.activity = smsSendActivity;
    }

    public static TimePickerDialog.OnTimeSetListener create(SmsSendActivity smsSendActivity) {
        return new SmsSendTimeListener(smsSendActivity);
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        this.activity.onTimeSet(timePicker, hourOfDay, minute);
    }
}
