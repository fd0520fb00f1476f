/*
 * Forwards the pull-to-refresh gesture of a SwipeRefreshLayout to MemberActivity.refreshList.
 * Instances come only from create, each bound to one activity.
 */
package com.dallavex.chuanbei.ui.activity.member;

import android.support.v4.widget.SwipeRefreshLayout;

final class MemberRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final MemberActivity activity;

    private MemberRefreshListener(MemberActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(MemberActivity activity) {
        return new MemberRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        this.activity.refreshList();
    }
}
