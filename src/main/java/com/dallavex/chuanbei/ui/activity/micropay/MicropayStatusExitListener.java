/*
 * Handles the confirm button of the unpaid-exit dialog by calling
 * MicropayStatusActivity.onExitConfirmed, which cancels the pending poll timer and finishes the
 * screen without going through onBackPressed again.
 */
package com.dallavex.chuanbei.ui.activity.micropay;

import android.content.DialogInterface;

final
class MicropayStatusExitListener implements DialogInterface.OnClickListener {
    private final MicropayStatusActivity activity;

    private MicropayStatusExitListener(MicropayStatusActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(MicropayStatusActivity activity) {
        return new MicropayStatusExitListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onExitConfirmed(dialog, which);
    }
}
