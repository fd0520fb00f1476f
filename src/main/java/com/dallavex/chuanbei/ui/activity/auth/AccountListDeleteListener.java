package com.dallavex.chuanbei.ui.activity.auth;

import android.content.DialogInterface;

/**
 * Button callback bound to one AccountListActivity. It forwards the dialog and the clicked button
 * index unchanged to that activity's onDeleteConfirmed.
 */
final class AccountListDeleteListener implements DialogInterface.OnClickListener {
    private final AccountListActivity activity;

    private AccountListDeleteListener(AccountListActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(AccountListActivity activity) {
        return new AccountListDeleteListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onDeleteConfirmed(dialog, which);
    }
}
