/*
 * A click handler for one pay-type grid cell that holds the adapter and the cell's index and
 * forwards each click, with the view, to the adapter's onItemClicked.
 */
package com.dallavex.chuanbei.ui.dialog;

import android.view.View;

final class PayTypeItemClickListener implements View.OnClickListener {
    private final PayTypeDialog.PayTypeAdapter adapter;
    private final int position;

    private PayTypeItemClickListener( PayTypeDialog.PayTypeAdapter adapter,int position ) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(PayTypeDialog.PayTypeAdapter adapter, int position) {
        return new PayTypeItemClickListener(adapter, position);
    }

    @Override public void onClick(View view ) {
        adapter.onItemClicked( position, view );
    }
}
