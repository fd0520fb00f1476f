/*
 * Forwards a click on the submit text to RegisterActivity.onSubmitClick, which submits the form
 * for types below 3 and logs in with the code otherwise.
 */
package com.dallavex.chuanbei.ui.activity.login;

import android.view.View;

final class SubmitListener implements View.OnClickListener {
  private final RegisterActivity activity;

  private SubmitListener(RegisterActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(RegisterActivity activity) {
    return new SubmitListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onSubmitClick(view);
  }
}
