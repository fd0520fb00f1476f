/*
 * View click handler that calls OrderListActivity.togglePage with the clicked view on each click,
 * using the activity captured at creation.
 */
package com.dallavex.chuanbei.ui.activity.order;

import android.view.View;

// Forwards view clicks to OrderListActivity.
final class OrderListViewClickListener implements View.OnClickListener {
  private final OrderListActivity activity;

  private OrderListViewClickListener(OrderListActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderListActivity activity) {
    return new OrderListViewClickListener(activity);
  }

  private static View.OnClickListener createInternal(OrderListActivity activity) {
    return new OrderListViewClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // Every tap is forwarded, and nothing here suppresses repeated taps.
    activity.togglePage(view);
  }

}
