/*
 * Adapter-item click handler that forwards the AdapterView, the clicked row view, its position and
 * its row id unchanged to OrderListActivity.onStatusSelected.
 */
package com.dallavex.chuanbei.ui.activity.order;

import android.view.View;
import android.widget.AdapterView;

// Forwards list item clicks to OrderListActivity.
final class OrderListItemClickListener implements AdapterView.OnItemClickListener {
  private final OrderListActivity activity;

  private OrderListItemClickListener(OrderListActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(OrderListActivity activity) {
    return new OrderListItemClickListener(activity);
  }

  private static AdapterView.OnItemClickListener createInternal(OrderListActivity activity) {
    return new OrderListItemClickListener(activity);
  }

  @Override
  public void onItemClick(AdapterView adapterView, View view, int i, long l) {
    // Following AdapterView.OnItemClickListener, i is the clicked position and l the row id. Which
    // of them matters is decided in onStatusSelected.
    activity.onStatusSelected(adapterView, view, i, l);
  }

}
