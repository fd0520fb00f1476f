/*
 * Dialog button listener that forwards its click to PermissionHelper.finishActivityOnClick, which
 * casts the stored context to Activity and finishes it. The context must therefore be an Activity.
 */
package com.dallavex.chuanbei.util;

import android.content.Context;
import android.content.DialogInterface;

final class FinishActivityListener implements DialogInterface.OnClickListener {
    private final Context context;

    private FinishActivityListener(Context context) {
        this.context = context;
    }

    public static DialogInterface.OnClickListener create(Context context) {
        return new FinishActivityListener(context);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionHelper.finishActivityOnClick(context, dialog, which);
    }
}
