/*
 * Adapter from OnRefreshListener to the activity: each refresh callback simply calls
 * MySmsActivity.reload. Each create() call builds a new instance bound to the activity it was
 * given, with no other state.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import com.dallavex.chuanbei.base.OnRefreshListener;

final class MySmsRefreshListener implements OnRefreshListener {
    private final MySmsActivity activity;

    private MySmsRefreshListener(MySmsActivity mySmsActivity) {
        this.activity = mySmsActivity;
    }

    public static OnRefreshListener create(MySmsActivity mySmsActivity) {
        return new MySmsRefreshListener(mySmsActivity);
    }

    @Override // com.dallavex.chuanbei.base.OnRefreshListener
    public void onRefresh() {
        this.activity.reload();
    }
}
