package com.dallavex.chuanbei.ui.activity.order;

import android.view.View;

/*package*/ final class DatePickViewClickListener implements View.OnClickListener {
  /**
   * Forwards view clicks to DatePickActivity.onConfirmClicked; it is created only through the create
   * factory.
   */
  private final DatePickActivity activity;

  private DatePickViewClickListener(DatePickActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DatePickActivity activity) {
    return new DatePickViewClickListener(activity);
  }

  @Override
  public void onClick(final View view) {
    activity.onConfirmClicked(view);
  }
}
