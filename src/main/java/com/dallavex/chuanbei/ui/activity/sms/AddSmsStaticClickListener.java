/*
 * Stateless click listener shared as one INSTANCE. Each click calls the static
 * AddSmsActivity.openReceivers with the clicked view, so the listener holds no activity reference.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.view.View;

final class AddSmsStaticClickListener implements View.OnClickListener {
    private static final AddSmsStaticClickListener INSTANCE = new AddSmsStaticClickListener();

    private AddSmsStaticClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AddSmsActivity.openReceivers(view);
    }
}
