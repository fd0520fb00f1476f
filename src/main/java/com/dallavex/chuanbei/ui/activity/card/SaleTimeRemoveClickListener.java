/*
 * Removes one time-range row when its delete control is clicked: the listener holds the row's
 * begin/end map and inflated view, and forwards both, plus the clicked view, to
 * CardRuleActivity.dispatchRemoveTimeRow.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.view.View;

import java.util.Map;

final class SaleTimeRemoveClickListener implements View.OnClickListener {
  private final CardRuleActivity activity;

  private final Map map;

  private final View view;

  private SaleTimeRemoveClickListener(CardRuleActivity activity, Map map, View view) {
    this.activity = activity;
    this.map = map;
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    CardRuleActivity.dispatchRemoveTimeRow(activity, map, view, v);
  }

  public static View.OnClickListener create(CardRuleActivity activity, Map map, View view) {
    return new SaleTimeRemoveClickListener(activity, map, view);
  }
}
