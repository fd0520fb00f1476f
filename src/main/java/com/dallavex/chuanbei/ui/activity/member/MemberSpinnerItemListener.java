/*
 * Forwards an item click from an AdapterView to MemberActivity.onCardSelected, passing through the
 * adapter view, the clicked view, its position and its row id.
 */
package com.dallavex.chuanbei.ui.activity.member;

import android.view.View;
import android.widget.AdapterView;

final class MemberSpinnerItemListener implements AdapterView.OnItemClickListener {
    private final MemberActivity activity;

    private MemberSpinnerItemListener(MemberActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(MemberActivity activity) {
        return new MemberSpinnerItemListener(activity);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        this.activity.onCardSelected(adapterView, view, i, l);
    }
}
