/*
 * Adapts the platform TimePickerDialog callback to the static CardRuleActivity.dispatchTimeSet,
 * forwarding the picker, hour and minute along with the activity.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class CardRuleTimeSetListener implements TimePickerDialog.OnTimeSetListener{
    private final CardRuleActivity activity;

    private CardRuleTimeSetListener(CardRuleActivity activity) {
        this.activity = activity;
    }

    public static TimePickerDialog.OnTimeSetListener create(CardRuleActivity activity) {
        return new CardRuleTimeSetListener(activity);
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int min) {
        // The platform picker reports the hour in 24-hour form, 0 to 23, whatever format the
        // dialog displays.
        CardRuleActivity.dispatchTimeSet(activity, timePicker, hour, min);
    }
}
