/*
 * Forwards each click on the view it is attached to into RegisterActivity.onAgreementClick. The
 * create factory binds a new listener to one activity instance.
 */
package com.dallavex.chuanbei.ui.activity.login;

import android.view.View;

final class RegisterClickListener implements View.OnClickListener {
  private final RegisterActivity activity;

  private RegisterClickListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onAgreementClick(view);
  }

  public static View.OnClickListener create(RegisterActivity activity) {
    return new RegisterClickListener(activity);
  }
}
