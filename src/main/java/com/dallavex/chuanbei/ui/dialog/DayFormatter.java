/*
 * A shared, stateless formatter for the day picker that labels each raw value 0..1000 through
 * TimePickDialog.formatDayOffset, which shifts it back by 500 first.
 */
package com.dallavex.chuanbei.ui.dialog;

import android.widget.NumberPicker;

final class DayFormatter implements NumberPicker.Formatter {

    private static final DayFormatter INSTANCE = new DayFormatter();

    private DayFormatter() {}

    public static NumberPicker.Formatter getInstance() {
        return INSTANCE;
    }

    @Override
    public String format(int dayOffset) {
        return TimePickDialog.formatDayOffset(dayOffset);
    }
}
