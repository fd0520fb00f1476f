/*
 * Relays a BottomListDialog item click to RegisterActivity.onTipSelected, where position 0 picks
 * an SMS code and 1 a voice call before the code is requested.
 */
package com.dallavex.chuanbei.ui.activity.login;

import android.app.Dialog;

import com.dallavex.chuanbei.ui.dialog.BottomListDialog;

final class RegisterDialogListener implements BottomListDialog.OnItemClickListener {
  private final RegisterActivity activity;

  private RegisterDialogListener(RegisterActivity activity) {
    this.activity = activity;
  }

  public static BottomListDialog.OnItemClickListener create(RegisterActivity activity) {
    return new RegisterDialogListener(activity);
  }

  @Override
  public void onItemClick(Dialog dialog, int position) {
    activity.onTipSelected(dialog, position);
  }
}
