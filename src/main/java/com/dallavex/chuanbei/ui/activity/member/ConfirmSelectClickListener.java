/*
 * Forwards each click on the view it is set on to MemberActivity.confirmSelect, passing the
 * clicked view along. Instances come only from create, which binds one activity.
 */
package com.dallavex.chuanbei.ui.activity.member;

import android.view.View;

final class ConfirmSelectClickListener implements View.OnClickListener {
    private final MemberActivity activity;

    private ConfirmSelectClickListener(MemberActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MemberActivity activity) {
        return new ConfirmSelectClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.confirmSelect(view);
    }
}
