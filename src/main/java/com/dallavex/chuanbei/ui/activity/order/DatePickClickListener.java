package com.dallavex.chuanbei.ui.activity.order;

import android.view.View;

/*package*/ final class DatePickClickListener implements View.OnClickListener {
  /**
   * Forwards view clicks to DatePickActivity.showBeginPicker; it is created only through the create
   * factory.
   */
  private final DatePickActivity activity;

  private DatePickClickListener(DatePickActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DatePickActivity activity) {
    return new DatePickClickListener(activity);
  }

  @Override
  public void onClick(final View view) {
    activity.showBeginPicker(view);
  }
}
