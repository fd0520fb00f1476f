/*
 * Adapts BranchesActivity.logout to a View.OnClickListener, so the activity can hand out a click
 * handler that calls back into it with the clicked view.
 */
package com.dallavex.chuanbei.ui.activity;

import android.view.View;

/**
 * OK button of the no-branch dialog: logs out.
 */
final class BranchesClickListener implements View.OnClickListener {
    private final BranchesActivity activity;

    private BranchesClickListener(BranchesActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BranchesActivity activity) {
        return new BranchesClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.logout(view);
    }
}
