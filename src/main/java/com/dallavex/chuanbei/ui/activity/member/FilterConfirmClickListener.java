/*
 * Forwards each click on the view it is set on to MemberFilterActivity.onConfirmClick with the
 * clicked view. Instances come only from create, which binds one activity.
 */
package com.dallavex.chuanbei.ui.activity.member;

import android.view.View;

final class FilterConfirmClickListener implements View.OnClickListener {
    private final MemberFilterActivity activity;

    private FilterConfirmClickListener(MemberFilterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MemberFilterActivity activity) {
        return new FilterConfirmClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onConfirmClick(view);
    }
}
