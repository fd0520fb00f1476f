/*
 * Forwards a click on the phone field's clear icon to RegisterActivity.clearPhone, which empties
 * phoneEdit; instances come only from create, since the constructor is private.
 */
package com.dallavex.chuanbei.ui.activity.login;

import android.view.View;

final class ClearPhoneListener implements View.OnClickListener {
  private final RegisterActivity activity;

  private ClearPhoneListener(RegisterActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(RegisterActivity activity) {
    return new ClearPhoneListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.clearPhone(view);
  }
}
