/*
 * Refresh callback bound to one AuthEditActivity through create. Each onRefresh call runs that
 * activity's refresh, with no state or logic of its own.
 */
package com.dallavex.chuanbei.ui.activity.auth;

import com.dallavex.chuanbei.base.OnRefreshListener;

final class AuthEditRefreshListener implements OnRefreshListener {
    private final AuthEditActivity activity;

    private AuthEditRefreshListener(AuthEditActivity activity) {
        this.activity = activity;
    }

    public static OnRefreshListener create(AuthEditActivity activity) {
        return new AuthEditRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        activity.refresh();
    }
}
