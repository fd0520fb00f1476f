/*
 * Time-change listener for the end picker that forwards each new hour, minute and second to
 * DateRangePicker.setEndTime, which rewrites only the time part of endTime.
 */
package com.dallavex.chuanbei.ui.view;

final class EndTimeChangeListener implements TimePicker.OnTimeChangedListener {
  private final DateRangePicker owner;

  private EndTimeChangeListener(DateRangePicker owner) {
    this.owner = owner;
  }

  public static TimePicker.OnTimeChangedListener create(DateRangePicker owner) {
    return new EndTimeChangeListener(owner);
  }

  @Override public void onTimeChanged(int hourOfDay, int minute, int second) {
    owner.setEndTime(hourOfDay, minute, second);
  }
}
