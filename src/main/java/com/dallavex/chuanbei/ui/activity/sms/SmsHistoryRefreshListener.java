/*
 * Adapter from OnRefreshListener to the activity: each refresh callback simply calls
 * SmsHistoryActivity.reload. Each create() call builds a new instance bound to the activity it was
 * given, holding nothing else.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import com.dallavex.chuanbei.base.OnRefreshListener;

final class SmsHistoryRefreshListener implements OnRefreshListener {
    private final SmsHistoryActivity activity;

    private SmsHistoryRefreshListener(SmsHistoryActivity smsHistoryActivity) {
        this.activity = smsHistoryActivity;
    }

    public static OnRefreshListener create(SmsHistoryActivity smsHistoryActivity) {
        return new SmsHistoryRefreshListener(smsHistoryActivity);
    }

    @Override // com.dallavex.chuanbei.base.OnRefreshListener
    public void onRefresh() {
        this.activity.reload();
    }
}
