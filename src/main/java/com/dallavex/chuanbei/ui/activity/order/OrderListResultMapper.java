/*
 * Rx Func1 that turns each HttpResult it receives into whatever OrderListActivity.access$2300
 * returns for the captured activity.
 */
package com.dallavex.chuanbei.ui.activity.order;

import com.dallavex.chuanbei.base.HttpResult;

// Maps an HttpResult through a private method of OrderListActivity.
final class OrderListResultMapper implements rx.functions.Func1 {
  private final OrderListActivity activity;

  private OrderListResultMapper(OrderListActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Func1 create(OrderListActivity activity) {
    return new OrderListResultMapper(activity);
  }

  private static rx.functions.Func1 createInternal(OrderListActivity activity) {
    return new OrderListResultMapper(activity);
  }

  @Override
  public Object call(Object result) {
    // The cast expects upstream to emit HttpResult. Any other type throws ClassCastException, and
    // inside an Rx map that ends the stream with an error.
    return OrderListActivity.access$2300(activity, (HttpResult) result);
  }

}
