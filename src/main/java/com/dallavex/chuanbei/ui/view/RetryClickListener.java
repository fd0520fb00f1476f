package com.dallavex.chuanbei.ui.view;

import android.view.View;

/**
 * Forwards clicks on the status overlay to LoadStatusView.onRetry, which decides from the status
 * whether to request a reload.
 */
final class RetryClickListener implements View.OnClickListener {
  private final LoadStatusView owner;

  private RetryClickListener(LoadStatusView owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(LoadStatusView owner) {
    return new RetryClickListener(owner);
  }

  @Override public void onClick(View v) {
    owner.onRetry(v);
  }
}
