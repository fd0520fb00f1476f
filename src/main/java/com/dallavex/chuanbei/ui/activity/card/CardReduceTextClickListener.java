/*
 * Captures an index and a TextView at creation, then on click calls
 * CardReduceActivity.openManEditor with the index, that captured TextView and the clicked view.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.view.View;
import android.widget.TextView;

final class CardReduceTextClickListener implements View.OnClickListener{
    private final CardReduceActivity activity;

    private final int index;

    private final TextView view;

    private CardReduceTextClickListener(CardReduceActivity activity, int index, TextView view) {
        this.activity = activity;
        this.index = index;
        this.view = view;
    }

    public static View.OnClickListener create(CardReduceActivity activity, int index, TextView view) {
        return new CardReduceTextClickListener(activity, index, view);
    }

    @Override
    public void onClick(View view) {
        // this.view is the stored TextView and view is the clicked one; they can be different
        // views, so their order in the call matters.
        activity.openManEditor(index, this.view, view);
    }
}
