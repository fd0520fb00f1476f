/*
 * Positive-button listener for showSettingsDialog. It forwards the click to
 * PermissionHelper.goToSettingsFromRationale, which opens this app's settings page and then
 * finishes the context as an Activity.
 */
package com.dallavex.chuanbei.util;

import android.content.Context;
import android.content.DialogInterface;

final class OpenSettingsOkListener implements DialogInterface.OnClickListener {
    private final Context context;

    private OpenSettingsOkListener(Context context) {
        this.context = context;
    }

    public static DialogInterface.OnClickListener create(Context context) {
        return new OpenSettingsOkListener(context);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionHelper.goToSettingsFromRationale(context, dialog, which);
    }
}
