/*
 * Forwards each click on the view it is set on to MemberFilterActivity.onFlagClick with the
 * clicked view. Instances come only from create, which binds one filter activity.
 */
package com.dallavex.chuanbei.ui.activity.member;

import android.view.View;

final class FilterFlagClickListener implements View.OnClickListener {
    private final MemberFilterActivity activity;

    private FilterFlagClickListener(MemberFilterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MemberFilterActivity activity) {
        return new FilterFlagClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onFlagClick(view);
    }
}
