/*
 * Subclass of ProgressDialog that adds nothing beyond taking the context.
 */
package com.dallavex.chuanbei.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner shown while a request runs.
 */
public class WaitDialog extends ProgressDialog {

    public WaitDialog(Context context) {
        super(context);
    }
}
