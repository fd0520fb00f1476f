/*
 * Adapts BranchesActivity.callService to a View.OnClickListener, so a button click calls back into
 * the activity with the clicked view.
 */
package com.dallavex.chuanbei.ui.activity;

import android.view.View;

/**
 * Cancel button of the no-branch dialog: calls customer service.
 */
final class BranchesTapListener implements View.OnClickListener {
    private final BranchesActivity activity;

    private BranchesTapListener(BranchesActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BranchesActivity activity) {
        return new BranchesTapListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.callService(view);
    }
}
