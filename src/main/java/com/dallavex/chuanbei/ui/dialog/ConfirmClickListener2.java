package com.dallavex.chuanbei.ui.dialog;

import android.view.View;

/**
 * Confirm button handler. The dialog reports day offset, hour and minute, then dismisses.
 */
final class ConfirmClickListener2 implements View.OnClickListener {
    private final TimePickDialog dialog ;

    private ConfirmClickListener2( TimePickDialog dialog ) {
        this.dialog = dialog ;
    }

    public static View.OnClickListener create(TimePickDialog dialog) {
        return new ConfirmClickListener2(dialog);
    }

    @Override public void onClick(View view) {
        dialog.onConfirm( view );
    }
}
