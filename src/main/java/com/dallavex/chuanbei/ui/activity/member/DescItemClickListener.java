/*
 * Forwards an item click from an AdapterView to MemberActivity.onDescSelected, passing through the
 * adapter view, the clicked view, its position and its row id unchanged.
 */
package com.dallavex.chuanbei.ui.activity.member;

import android.view.View;
import android.widget.AdapterView;

final class DescItemClickListener implements AdapterView.OnItemClickListener {
    private final MemberActivity activity;

    private DescItemClickListener(MemberActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(MemberActivity activity) {
        return new DescItemClickListener(activity);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        this.activity.onDescSelected(adapterView, view, i, l);
    }
}
