package com.dallavex.chuanbei.ui.activity.order;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/*package*/ final class DatePickTimeChangeListener implements TimePickerDialog.OnTimeSetListener {
  /**
   * This is also a time-set callback, but it forwards to DatePickActivity.onEndTimeSet rather
   * than onBeginTimeSet.
   */
  private final DatePickActivity activity;

  private DatePickTimeChangeListener(DatePickActivity activity) {
    this.activity = activity;
  }

  public static TimePickerDialog.OnTimeSetListener create(DatePickActivity activity) {
    return new DatePickTimeChangeListener(activity);
  }

  @Override
  public void onTimeSet(final TimePicker picker, final int hourOfDay, final int minute) {
    activity.onEndTimeSet(picker, hourOfDay, minute);
  }
}
