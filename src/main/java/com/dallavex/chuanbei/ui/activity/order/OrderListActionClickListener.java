/*
 * View click handler that forwards each click, with the clicked view, to
 * OrderListActivity.access$2700 for the activity captured at creation.
 */
package com.dallavex.chuanbei.ui.activity.order;

import android.view.View;

// Forwards view clicks to a private handler of OrderListActivity.
final class OrderListActionClickListener implements View.OnClickListener {
  private final OrderListActivity activity;

  private OrderListActionClickListener(OrderListActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderListActivity activity) {
    return new OrderListActionClickListener(activity);
  }

  private static View.OnClickListener createInternal(OrderListActivity activity) {
    return new OrderListActionClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // access$2700 is static, so the activity instance is passed explicitly as its first argument.
    OrderListActivity.access$2700(activity, view);
  }

}
