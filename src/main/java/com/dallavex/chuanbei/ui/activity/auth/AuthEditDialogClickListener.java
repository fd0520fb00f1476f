package com.dallavex.chuanbei.ui.activity.auth;

import android.app.Dialog;

import com.dallavex.chuanbei.ui.dialog.BottomListDialog;

/**
 * Bottom-list item callback for one AuthEditActivity. The clicked index goes unchanged to the
 * activity's handleMenuItem.
 */
final class AuthEditDialogClickListener implements BottomListDialog.OnItemClickListener {
    private final AuthEditActivity activity;

    private AuthEditDialogClickListener(AuthEditActivity activity) {
        this.activity = activity;
    }

    public static BottomListDialog.OnItemClickListener create(AuthEditActivity activity) {
        return new AuthEditDialogClickListener(activity);
    }

    @Override
    public void onItemClick(Dialog dialog, int index) {
        activity.handleMenuItem(dialog, index);
    }
}
