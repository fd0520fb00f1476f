/*
 * Adapts EditInfoActivity.onDiscardConfirm to a View.OnClickListener, so a dialog button click
 * calls back into the activity with the clicked view.
 */
package com.dallavex.chuanbei.ui.activity;

import android.view.View;

/**
 * OK button of the unsaved-changes dialog: leaves the screen.
 */
final class EditInfoClickListener implements View.OnClickListener {
    private final EditInfoActivity activity;

    private EditInfoClickListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(EditInfoActivity activity) {
        return new EditInfoClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onDiscardConfirm(view);
    }
}
