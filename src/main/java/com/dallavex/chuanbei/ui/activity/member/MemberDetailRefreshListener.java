/*
 * Turns an OnRefreshListener callback into a call to MemberDetailActivity.refresh, so a refresh
 * request reloads the detail screen. Instances come only from create, bound to one activity.
 */
package com.dallavex.chuanbei.ui.activity.member;

import com.dallavex.chuanbei.base.OnRefreshListener;

final class MemberDetailRefreshListener implements OnRefreshListener {
    private final MemberDetailActivity activity;

    private MemberDetailRefreshListener(MemberDetailActivity activity) {
        this.activity = activity;
    }

    public static OnRefreshListener create(MemberDetailActivity activity) {
        return new MemberDetailRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        this.activity.refresh();
    }
}
