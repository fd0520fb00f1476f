/*
 * Forwards an item tap in a BottomListDialog to CardDetailActivity.handleMenuItem, along with the
 * activity captured by create, so the activity's static handler receives the dialog and the tapped
 * row position.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.app.Dialog;

import com.dallavex.chuanbei.ui.dialog.BottomListDialog;

final class CardDetailDialogListener implements BottomListDialog.OnItemClickListener {
  private final CardDetailActivity activity;

  private CardDetailDialogListener(CardDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(Dialog dialog, int position) {
    CardDetailActivity.handleMenuItem(activity, dialog, position);
  }

  public static BottomListDialog.OnItemClickListener create(CardDetailActivity activity) {
    return new CardDetailDialogListener(activity);
  }
}
