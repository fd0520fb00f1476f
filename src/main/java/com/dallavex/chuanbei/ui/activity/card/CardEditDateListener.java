/*
 * Adapts the platform DatePickerDialog date-set callback to CardEditActivity.onEndDateSet, passing
 * the picker and all three date values without change.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class CardEditDateListener implements DatePickerDialog.OnDateSetListener {
    private final CardEditActivity activity;

    private CardEditDateListener(CardEditActivity activity) {
        this.activity = activity;
    }

    public static DatePickerDialog.OnDateSetListener create(CardEditActivity activity) {
        return new CardEditDateListener(activity);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The platform picker counts months from zero, so January arrives here as 0.
        activity.onEndDateSet(view, year, month, dayOfMonth);
    }
}
