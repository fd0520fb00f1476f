/*
 * Forwards a click on the get-code text to RegisterActivity.onSendCodeClick, which checks the
 * phone length and then opens the SMS or voice choice.
 */
package com.dallavex.chuanbei.ui.activity.login;

import android.view.View;

final class SendCodeListener implements View.OnClickListener {
  private final RegisterActivity activity;

  private SendCodeListener(RegisterActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(RegisterActivity activity) {
    return new SendCodeListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onSendCodeClick(view);
  }
}
