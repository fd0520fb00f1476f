/*
 * Adapts TimePickDialog's time-set callback to OrderCustomActivity. The activity is captured at
 * creation, and each callback passes its three ints on unchanged.
 */
package com.dallavex.chuanbei.ui.activity.order;

import com.dallavex.chuanbei.ui.dialog.TimePickDialog;

// Forwards the picked values to OrderCustomActivity.
final class OrderCustomIntsListener implements TimePickDialog.OnTimeSetListener {
  private final OrderCustomActivity activity;

  private OrderCustomIntsListener(OrderCustomActivity activity) {
    this.activity = activity;
  }

  public static TimePickDialog.OnTimeSetListener create(OrderCustomActivity activity) {
    return new OrderCustomIntsListener(activity);
  }

  private static TimePickDialog.OnTimeSetListener createInternal(OrderCustomActivity activity) {
    return new OrderCustomIntsListener(activity);
  }

  @Override
  public void onTimeSet(int year, int month, int day) {
    // Values arrive as year, month, day and reach setOrderTime in that same order. No range check
    // is done here.
    activity.setOrderTime(year, month, day);
  }

}
