package com.dallavex.chuanbei.ui.activity.order;

import android.app.Dialog;

import com.dallavex.chuanbei.ui.dialog.BottomListDialog;

/*package*/ final class CustomDetailDialogListener implements BottomListDialog.OnItemClickListener {
  /**
   * Forwards bottom list item clicks to CustomDetailActivity.onMenuItemChosen; it is created only
   * through the create factory.
   */
  private final CustomDetailActivity activity;

  private CustomDetailDialogListener(CustomDetailActivity activity) {
    this.activity = activity;
  }

  public static BottomListDialog.OnItemClickListener create(CustomDetailActivity activity) {
    return new CustomDetailDialogListener(activity);
  }

  @Override
  public void onItemClick(final Dialog dialog, final int position) {
    activity.onMenuItemChosen(dialog, position);
  }
}
