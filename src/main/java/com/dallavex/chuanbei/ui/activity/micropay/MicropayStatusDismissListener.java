/*
 * Shared, stateless dialog button listener that only dismisses the dialog through
 * MicropayStatusActivity.dismissDialog; it holds no activity, so one instance serves every dialog.
 */
package com.dallavex.chuanbei.ui.activity.micropay;

import android.content.DialogInterface;

final
class MicropayStatusDismissListener implements DialogInterface.OnClickListener {
    private static final MicropayStatusDismissListener INSTANCE = new MicropayStatusDismissListener();

    private MicropayStatusDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MicropayStatusActivity.dismissDialog(dialog, which);
    }
}
