/*
 * A value-change listener for TimePickDialog's day picker that forwards the picker and its old and
 * new values to onDayChanged, where the raw value becomes a day offset.
 */
package com.dallavex.chuanbei.ui.dialog;

import android.widget.NumberPicker;

final class DayPickerListener implements NumberPicker.OnValueChangeListener {
    private final TimePickDialog dialog;

    private DayPickerListener( TimePickDialog dialog ) {
        this.dialog = dialog;
    }

    public static NumberPicker.OnValueChangeListener create(TimePickDialog dialog) {
        return new DayPickerListener(dialog);
    }

    @Override public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        dialog.onDayChanged( numberPicker, oldValue ,newValue );
    }
}
