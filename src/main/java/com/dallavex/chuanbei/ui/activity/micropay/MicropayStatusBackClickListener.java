/*
 * Sends a click on the back button to MicropayStatusActivity.onBackClick, so it takes the same
 * path as the system back key, including the confirmation when the order is still unpaid.
 */
package com.dallavex.chuanbei.ui.activity.micropay;

import android.view.View;

final
class MicropayStatusBackClickListener implements View.OnClickListener {
    private final MicropayStatusActivity activity;

    private MicropayStatusBackClickListener(MicropayStatusActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MicropayStatusActivity activity) {
        return new MicropayStatusBackClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}
