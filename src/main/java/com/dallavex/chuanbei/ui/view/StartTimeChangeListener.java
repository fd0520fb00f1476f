package com.dallavex.chuanbei.ui.view;

/**
 * Time-change listener for the start picker that forwards each new hour, minute and second to
 * DateRangePicker.setStartTime, which rewrites only the time part of startTime.
 */
final class StartTimeChangeListener implements TimePicker.OnTimeChangedListener {
  private final DateRangePicker owner;

  private StartTimeChangeListener(DateRangePicker owner) {
    this.owner = owner;
  }

  public static TimePicker.OnTimeChangedListener create(DateRangePicker owner) {
    return new StartTimeChangeListener(owner);
  }

  @Override public void onTimeChanged(int hourOfDay, int minute, int second) {
    owner.setStartTime(hourOfDay, minute, second);
  }
}
