/*
 * One shared stateless listener that sends every click to ToLoginActivity.goToLogin. The view that
 * was clicked is passed along unchanged.
 */
package com.dallavex.chuanbei.ui.activity.login;

import android.view.View;

final class ToLoginFirstClickListener implements View.OnClickListener {
  private static final ToLoginFirstClickListener INSTANCE = new ToLoginFirstClickListener();

  private ToLoginFirstClickListener() {
  }

  @Override
  public void onClick(View view) {
    ToLoginActivity.goToLogin(view);
  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }
}
