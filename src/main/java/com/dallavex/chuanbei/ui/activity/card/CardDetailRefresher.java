/*
 * Turns a refresh signal from OnRefreshListener into a reload call on the CardDetailActivity bound
 * through create, the only factory for this listener.
 */
package com.dallavex.chuanbei.ui.activity.card;

import com.dallavex.chuanbei.base.OnRefreshListener;

final class CardDetailRefresher implements OnRefreshListener {
  private final CardDetailActivity activity;

  private CardDetailRefresher(CardDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.reload();
  }

  public static OnRefreshListener create(CardDetailActivity activity) {
    return new CardDetailRefresher(activity);
  }
}
