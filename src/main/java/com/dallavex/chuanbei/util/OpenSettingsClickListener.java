/*
 * Positive-button listener for showPermissionDialog. It forwards the click to
 * PermissionHelper.goToSettingsFromDialog, which opens this app's settings page and then finishes
 * the context as an Activity.
 */
package com.dallavex.chuanbei.util;

import android.content.Context;
import android.content.DialogInterface;

final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    private final Context context;

    private OpenSettingsClickListener(Context context) {
        this.context = context;
    }

    public static DialogInterface.OnClickListener create(Context context) {
        return new OpenSettingsClickListener(context);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionHelper.goToSettingsFromDialog(context, dialog, which);
    }
}
