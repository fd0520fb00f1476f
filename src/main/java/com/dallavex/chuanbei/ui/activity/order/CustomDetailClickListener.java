package com.dallavex.chuanbei.ui.activity.order;

import android.content.DialogInterface;

/*package*/ final class CustomDetailClickListener implements DialogInterface.OnClickListener {
  /**
   * Forwards dialog button clicks to CustomDetailActivity.onDeleteConfirmed; it is created only
   * through the create factory.
   */
  private final CustomDetailActivity activity;

  private CustomDetailClickListener(CustomDetailActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(CustomDetailActivity activity) {
    return new CustomDetailClickListener(activity);
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    activity.onDeleteConfirmed(dialog, which);
  }
}
