/*
 * View click handler that passes every click on the view it is attached to into
 * OrderDetailActivity.onInputConfirmed for the activity captured at creation.
 */
package com.dallavex.chuanbei.ui.activity.order;

import android.view.View;

// Forwards view clicks to OrderDetailActivity.
final class OrderDetailViewClickListener implements View.OnClickListener {
  private final OrderDetailActivity activity;

  private OrderDetailViewClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderDetailActivity activity) {
    return new OrderDetailViewClickListener(activity);
  }

  private static View.OnClickListener createInternal(OrderDetailActivity activity) {
    return new OrderDetailViewClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // Nothing is checked here; every click is forwarded together with the clicked view.
    activity.onInputConfirmed(view);
  }

}
