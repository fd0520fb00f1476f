package com.dallavex.chuanbei.ui.dialog;

import android.view.View;

/**
 * Cancel button handler. It dismisses without calling the time-set listener.
 */
final class CancelClickListener2 implements View.OnClickListener {
    private final TimePickDialog dialog;

    private CancelClickListener2( TimePickDialog dialog ) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(TimePickDialog dialog) {
        return new CancelClickListener2(dialog);
    }

    @Override public void onClick(View view) {
        dialog.onCancel( view );
    }
}
