/*
 * Adapter from OnRefreshListener to the activity: each refresh callback simply calls
 * AddSmsActivity.reload. Each create() call builds a new instance bound to the activity it was
 * given, with no other state.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import com.dallavex.chuanbei.base.OnRefreshListener;

final class AddSmsRefreshListener implements OnRefreshListener {
    private final AddSmsActivity activity;

    private AddSmsRefreshListener(AddSmsActivity addSmsActivity) {
        this.activity = addSmsActivity;
    }

    public static OnRefreshListener create(AddSmsActivity addSmsActivity) {
        return new AddSmsRefreshListener(addSmsActivity);
    }

    @Override // com.dallavex.chuanbei.base.OnRefreshListener
    public void onRefresh() {
        this.activity.reload();
    }
}
