package com.dallavex.chuanbei.ui.activity.order;

import android.view.View;

/*package*/ final class DatePickOtherClickListener implements View.OnClickListener {
  /**
   * Forwards view clicks to DatePickActivity.showEndPicker; it is created only through the create
   * factory.
   */
  private final DatePickActivity activity;

  private DatePickOtherClickListener(DatePickActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DatePickActivity activity) {
    return new DatePickOtherClickListener(activity);
  }

  @Override
  public void onClick(final View view) {
    activity.showEndPicker(view);
  }
}
