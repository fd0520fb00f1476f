/*
 * Adapts TimePickDialog.onCancel to a View.OnClickListener, so a button click calls back into the
 * dialog with the clicked view.
 */
package com.dallavex.chuanbei.ui.dialog;

import android.view.View;

/**
 * Cancel button handler. It dismisses without calling the time-set listener.
 */
final class TimePickCancelClickListener implements View.OnClickListener {
    private final TimePickDialog dialog;

    private TimePickCancelClickListener( TimePickDialog dialog ) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(TimePickDialog dialog) {
        return new TimePickCancelClickListener(dialog);
    }

    @Override public void onClick(View view) {
        dialog.onCancel( view );
    }
}
