/*
 * Binds one OrderBean to a View click handler. create captures the OrderDetailActivity$1 instance
 * and the bean, and each click forwards both, with the clicked view, to onOrderClick.
 */
package com.dallavex.chuanbei.ui.activity.order;

import android.view.View;

import com.dallavex.chuanbei.bean.OrderBean;

// Forwards a click on an order item together with its bean.
final class OrderDetailItemClickListener implements View.OnClickListener {
  private final OrderDetailActivity$1 activity;
  /**
   * Fixed at construction, so a view reused for another bean needs a new listener or its clicks
   * report this bean.
   */
  private final OrderBean bean;

  private OrderDetailItemClickListener(OrderDetailActivity$1 activity, OrderBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  public static View.OnClickListener create(OrderDetailActivity$1 activity, OrderBean bean) {
    return new OrderDetailItemClickListener(activity, bean);
  }

  private static View.OnClickListener createInternal(OrderDetailActivity$1 activity, OrderBean bean) {
    return new OrderDetailItemClickListener(activity, bean);
  }

  @Override
  public void onClick(View view) {
    activity.onOrderClick(bean, view);
  }

}
