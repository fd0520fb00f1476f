/*
 * A value-change listener for TimePickDialog's minute picker; each change goes to onMinuteChanged,
 * which stores the minute and rebuilds the title text.
 */
package com.dallavex.chuanbei.ui.dialog;

import android.widget.NumberPicker;

final class MinutePickerListener implements NumberPicker.OnValueChangeListener {
    private final TimePickDialog dialog;

    private MinutePickerListener( TimePickDialog dialog ) {
        this.dialog = dialog;
    }

    public static NumberPicker.OnValueChangeListener create(TimePickDialog dialog) {
        return new MinutePickerListener(dialog);
    }

    @Override public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        dialog.onMinuteChanged( numberPicker, oldValue ,newValue );
    }
}
