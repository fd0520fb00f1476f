package com.dallavex.chuanbei.ui.activity.order;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/*package*/ final class DatePickTimeSetListener implements TimePickerDialog.OnTimeSetListener {
  /**
   * Forwards a confirmed time pick to DatePickActivity.onBeginTimeSet; it is created only through
   * the create factory.
   */
  private final DatePickActivity activity;

  private DatePickTimeSetListener(DatePickActivity activity) {
    this.activity = activity;
  }

  public static TimePickerDialog.OnTimeSetListener create(DatePickActivity activity) {
    return new DatePickTimeSetListener(activity);
  }

  @Override
  public void onTimeSet(final TimePicker picker, final int hourOfDay, final int minute) {
    activity.onBeginTimeSet(picker, hourOfDay, minute);
  }
}
