/*
 * Adapter from OnRefreshListener to the activity: each refresh callback simply calls
 * SmsSendActivity.reload. Each create() call builds a new instance bound to the activity it was
 * given, with no other state.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import com.dallavex.chuanbei.base.OnRefreshListener;

final class SmsSendRefreshListener implements OnRefreshListener {
    private final SmsSendActivity activity;

    private SmsSendRefreshListener(SmsSendActivity smsSendActivity) {
        this.activity = smsSendActivity;
    }

    public static OnRefreshListener create(SmsSendActivity smsSendActivity) {
        return new SmsSendRefreshListener(smsSendActivity);
    }

    @Override // com.dallavex.chuanbei.base.OnRefreshListener
    public void onRefresh() {
        this.activity.reload();
    }
}
