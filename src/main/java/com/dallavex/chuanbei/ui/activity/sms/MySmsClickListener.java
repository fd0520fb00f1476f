/*
 * Click listener that forwards each click, with the clicked view, to MySmsActivity.callService.
 * Each create() call builds a new instance holding the activity it was given, so it calls only
 * that activity.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.view.View;

final class MySmsClickListener implements View.OnClickListener {
    private final MySmsActivity activity;

    private MySmsClickListener(MySmsActivity mySmsActivity) {
        this.activity = mySmsActivity;
    }

    public static View.OnClickListener create(MySmsActivity mySmsActivity) {
        return new MySmsClickListener(mySmsActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.callService(view);
    }
}
