/*
 * Turns an OnRefreshListener callback into a call to MemberFilterActivity.reload, so a refresh
 * request reloads the filter data. Instances come only from create, bound to one activity.
 */
package com.dallavex.chuanbei.ui.activity.member;

import com.dallavex.chuanbei.base.OnRefreshListener;

final class MemberFilterRefreshListener implements OnRefreshListener {
    private final MemberFilterActivity activity;

    private MemberFilterRefreshListener(MemberFilterActivity activity) {
        this.activity = activity;
    }

    public static OnRefreshListener create(MemberFilterActivity activity) {
        return new MemberFilterRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        this.activity.reload();
    }
}
