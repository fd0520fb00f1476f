/*
 * Forwards an item click from an AdapterView to MemberActivity.onOrderSelected, passing through
 * the adapter view, the clicked view, its position and its row id.
 */
package com.dallavex.chuanbei.ui.activity.member;

import android.view.View;
import android.widget.AdapterView;

final class OrderItemClickListener implements AdapterView.OnItemClickListener {
    private final MemberActivity activity;

    private OrderItemClickListener(MemberActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(MemberActivity activity) {
        return new OrderItemClickListener(activity);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        this.activity.onOrderSelected(adapterView, view, i, l);
    }
}
