package com.dallavex.chuanbei.ui.activity.auth;

import android.content.DialogInterface;

/**
 * Confirmation-dialog callback for one AuthEditActivity. It forwards the dialog and button index
 * unchanged to its onDeleteConfirmed.
 */
final class AuthEditDeleteListener implements DialogInterface.OnClickListener {
    private final AuthEditActivity activity;

    private AuthEditDeleteListener(AuthEditActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(AuthEditActivity activity) {
        return new AuthEditDeleteListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onDeleteConfirmed(dialog, which);
    }
}
