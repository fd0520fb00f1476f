/*
 * Adapts TimePickDialog.onConfirm to a View.OnClickListener, so a button click calls back into the
 * dialog with the clicked view.
 */
package com.dallavex.chuanbei.ui.dialog;

import android.view.View;

/**
 * Confirm button handler. The dialog reports day offset, hour and minute, then dismisses.
 */
final class TimePickConfirmClickListener implements View.OnClickListener {
    private final TimePickDialog dialog ;

    private TimePickConfirmClickListener( TimePickDialog dialog ) {
        this.dialog = dialog ;
    }

    public static View.OnClickListener create(TimePickDialog dialog) {
        return new TimePickConfirmClickListener(dialog);
    }

    @Override public void onClick(View view) {
        dialog.onConfirm( view );
    }
}
