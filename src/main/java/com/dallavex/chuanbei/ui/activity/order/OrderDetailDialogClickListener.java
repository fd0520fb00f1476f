/*
 * Routes DialogInterface button clicks to OrderDetailActivity.onRefundConfirmed, passing the
 * dialog and the button code as received.
 */
package com.dallavex.chuanbei.ui.activity.order;

import android.content.DialogInterface;

// Forwards dialog button clicks to OrderDetailActivity.
final class OrderDetailDialogClickListener implements DialogInterface.OnClickListener {
  private final OrderDetailActivity activity;

  private OrderDetailDialogClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(OrderDetailActivity activity) {
    return new OrderDetailDialogClickListener(activity);
  }

  private static DialogInterface.OnClickListener createInternal(OrderDetailActivity activity) {
    return new OrderDetailDialogClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // No button filtering happens here, so any button, positive or negative, reaches
    // onRefundConfirmed, and the activity has to tell them apart by which.
    activity.onRefundConfirmed(dialog, which);
  }

}
