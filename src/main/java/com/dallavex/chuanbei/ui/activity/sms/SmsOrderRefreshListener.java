/*
 * Adapter from OnRefreshListener to the activity: each refresh callback simply calls
 * SmsOrderActivity.reload. Each create() call builds a new instance bound to the activity it was
 * given, holding nothing else.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import com.dallavex.chuanbei.base.OnRefreshListener;

final class SmsOrderRefreshListener implements OnRefreshListener {
    private final SmsOrderActivity activity;

    private SmsOrderRefreshListener(SmsOrderActivity smsOrderActivity) {
        this.activity = smsOrderActivity;
    }

    public static OnRefreshListener create(SmsOrderActivity smsOrderActivity) {
        return new SmsOrderRefreshListener(smsOrderActivity);
    }

    @Override // com.dallavex.chuanbei.base.OnRefreshListener
    public void onRefresh() {
        this.activity.reload();
    }
}
