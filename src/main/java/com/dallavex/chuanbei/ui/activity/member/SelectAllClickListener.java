/*
 * Forwards each click on the view it is set on to MemberActivity.toggleSelectAll with the clicked
 * view. Instances come only from create, which binds one activity.
 */
package com.dallavex.chuanbei.ui.activity.member;

import android.view.View;

final class SelectAllClickListener implements View.OnClickListener {
    private final MemberActivity activity;

    private SelectAllClickListener(MemberActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MemberActivity activity) {
        return new SelectAllClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.toggleSelectAll(view);
    }
}
