/*
 * Adapts a dialog button click into a call to CardDetailActivity.handleDeleteConfirm, passing the
 * activity captured by create along with the dialog and the pressed button index.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.content.DialogInterface;

final class CardDetailDialogClickListener implements DialogInterface.OnClickListener {
  private final CardDetailActivity activity;

  private CardDetailDialogClickListener(CardDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    CardDetailActivity.handleDeleteConfirm(activity, dialog, which);
  }

  public static DialogInterface.OnClickListener create(CardDetailActivity activity) {
    return new CardDetailDialogClickListener(activity);
  }
}
