/*
 * A value-change listener for TimePickDialog's hour picker; each change goes straight to
 * onHourChanged, which stores the new hour and refreshes the title.
 */
package com.dallavex.chuanbei.ui.dialog;

import android.widget.NumberPicker;

final class HourPickerListener implements NumberPicker.OnValueChangeListener {
    private final TimePickDialog dialog;

    private HourPickerListener( TimePickDialog dialog ) {
        this.dialog = dialog;
    }

    public static NumberPicker.OnValueChangeListener create(TimePickDialog dialog) {
        return new HourPickerListener(dialog);
    }

    @Override public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        dialog.onHourChanged( numberPicker, oldValue ,newValue );
    }
}
