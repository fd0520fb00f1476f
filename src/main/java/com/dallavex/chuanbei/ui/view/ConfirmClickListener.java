/*
 * Click listener for the confirm button that passes the click to DateRangePicker.onConfirm along
 * with the caller's listener, which runs only if onConfirm's checks pass.
 */
package com.dallavex.chuanbei.ui.view;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
  private final DateRangePicker owner;
  private final View.OnClickListener listener;

  private ConfirmClickListener(DateRangePicker owner, View.OnClickListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  public static View.OnClickListener create(DateRangePicker owner, View.OnClickListener listener) {
    return new ConfirmClickListener(owner, listener);
  }

  @Override public void onClick(View v) {
    owner.onConfirm(listener, v);
  }
}
