/*
 * One shared stateless listener that sends every click to ToLoginActivity.goToRegister. The view
 * that was clicked is passed along unchanged.
 */
package com.dallavex.chuanbei.ui.activity.login;

import android.view.View;

final class ToLoginSecondClickListener implements View.OnClickListener {
  private static final ToLoginSecondClickListener INSTANCE = new ToLoginSecondClickListener();

  private ToLoginSecondClickListener() {
  }

  @Override
  public void onClick(View view) {
    ToLoginActivity.goToRegister(view);
  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }
}
