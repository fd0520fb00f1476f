/*
 * Stateless click listener shared as one INSTANCE. Each click calls the static
 * MySmsActivity.openSmsLog with the clicked view, so the listener holds no activity reference.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.view.View;

final class MySmsLogClickListener implements View.OnClickListener {
    private static final MySmsLogClickListener INSTANCE = new MySmsLogClickListener();

    private MySmsLogClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MySmsActivity.openSmsLog(view);
    }
}
