/*
 * Adapter-item click handler tied to an OrderListActivity$4 instance rather than to the activity
 * itself. It passes every item click, with its position and id, to that object's
 * onPayTypeSelected.
 */
package com.dallavex.chuanbei.ui.activity.order;

import android.view.View;
import android.widget.AdapterView;

// Forwards list item clicks to the enclosing anonymous class of OrderListActivity.
final class OrderListPageItemClickListener implements AdapterView.OnItemClickListener {
  private final OrderListActivity$4 outer;

  private OrderListPageItemClickListener(OrderListActivity$4 outer) {
    this.outer = outer;
  }

  public static AdapterView.OnItemClickListener create(OrderListActivity$4 outer) {
    return new OrderListPageItemClickListener(outer);
  }

  private static AdapterView.OnItemClickListener createInternal(OrderListActivity$4 outer) {
    return new OrderListPageItemClickListener(outer);
  }

  @Override
  public void onItemClick(AdapterView adapterView, View view, int i, long l) {
    // Arguments keep the platform order: parent, row view, position i, row id l.
    outer.onPayTypeSelected(adapterView, view, i, l);
  }

}
