package com.dallavex.chuanbei.ui.activity.order;

import com.dallavex.chuanbei.base.OnRefreshListener;

// Forwards refresh requests to OrderDetailActivity.
final class OrderDetailRefreshListener implements OnRefreshListener {
  private final OrderDetailActivity activity;

  private OrderDetailRefreshListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static OnRefreshListener create(OrderDetailActivity activity) {
    return new OrderDetailRefreshListener(activity);
  }

  private static OnRefreshListener createInternal(OrderDetailActivity activity) {
    return new OrderDetailRefreshListener(activity);
  }

  /**
   * The callback carries no arguments, and every call triggers refresh with no debouncing
   * here.
   */
  @Override
  public void onRefresh() {
    activity.refresh();
  }

}
