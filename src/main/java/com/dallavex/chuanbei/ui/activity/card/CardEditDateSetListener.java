/*
 * Passes the date chosen in a DatePickerDialog, together with the picker, to
 * CardEditActivity.onStartDateSet; month keeps the DatePicker convention of counting from zero.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class CardEditDateSetListener implements DatePickerDialog.OnDateSetListener {
  private final CardEditActivity activity;

  private CardEditDateSetListener(CardEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDateSet(DatePicker picker, int year, int month, int day) {
    activity.onStartDateSet(picker, year, month, day);
  }

  public static DatePickerDialog.OnDateSetListener create(CardEditActivity activity) {
    return new CardEditDateSetListener(activity);
  }
}
