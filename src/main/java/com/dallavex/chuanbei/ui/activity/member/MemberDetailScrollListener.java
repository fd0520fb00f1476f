/*
 * Relays scroll changes from an ObservableScrollView to MemberDetailActivity.onScrollChanged,
 * passing the view with the new left and top offsets followed by the old ones, in that order.
 * Instances come only from create.
 */
package com.dallavex.chuanbei.ui.activity.member;

import com.dallavex.chuanbei.ui.view.ObservableScrollView;

final class MemberDetailScrollListener implements ObservableScrollView.OnScrollChangedListener {
    private final MemberDetailActivity activity;

    private MemberDetailScrollListener(MemberDetailActivity activity) {
        this.activity = activity;
    }

    public static ObservableScrollView.OnScrollChangedListener create(MemberDetailActivity activity) {
        return new MemberDetailScrollListener(activity);
    }

    @Override
    public void onScrolled(ObservableScrollView observableScrollView, int l, int t, int oldl, int oldt) {
        this.activity.onScrollChanged(observableScrollView, l, t, oldl, oldt);
    }
}
