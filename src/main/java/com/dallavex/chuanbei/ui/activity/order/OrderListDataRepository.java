/*
 * Implements NetRepository for OrderListActivity. getData hands the request parameters to the
 * static OrderListActivity.access$2400 along with the captured activity and returns that
 * Observable as is.
 */
package com.dallavex.chuanbei.ui.activity.order;

import com.dallavex.chuanbei.base.NetRepository;

import java.util.HashMap;

import rx.Observable;

// Loads list data through a private method of OrderListActivity.
final class OrderListDataRepository implements NetRepository {
  private final OrderListActivity activity;

  private OrderListDataRepository(OrderListActivity activity) {
    this.activity = activity;
  }

  public static NetRepository create(OrderListActivity activity) {
    return new OrderListDataRepository(activity);
  }

  private static NetRepository createInternal(OrderListActivity activity) {
    return new OrderListDataRepository(activity);
  }

  @Override
  public Observable getData(HashMap params) {
    // The same map instance is passed on, and no copy is made here.
    return OrderListActivity.access$2400(activity, params);
  }

}
