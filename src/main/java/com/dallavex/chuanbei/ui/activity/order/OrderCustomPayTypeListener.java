/*
 * Bridges PayTypeDialog selection to OrderCustomActivity. create wraps the activity, and each
 * onPayTypeSelected call passes the chosen PayTypeBean unchanged to onPayTypeChosen.
 */
package com.dallavex.chuanbei.ui.activity.order;

import com.dallavex.chuanbei.bean.PayTypeBean;
import com.dallavex.chuanbei.ui.dialog.PayTypeDialog;

// Forwards the selected pay type to OrderCustomActivity.
final class OrderCustomPayTypeListener implements PayTypeDialog.OnPayTypeSelectedListener {
  /**
   * A strong reference, so the activity stays reachable for as long as this listener does.
   */
  private final OrderCustomActivity activity;

  private OrderCustomPayTypeListener(OrderCustomActivity activity) {
    this.activity = activity;
  }

  public static PayTypeDialog.OnPayTypeSelectedListener create(OrderCustomActivity activity) {
    return new OrderCustomPayTypeListener(activity);
  }

  private static PayTypeDialog.OnPayTypeSelectedListener createInternal(OrderCustomActivity activity) {
    return new OrderCustomPayTypeListener(activity);
  }

  @Override
  public void onPayTypeSelected(PayTypeBean payType) {
    activity.onPayTypeChosen(payType);
  }

}
