/*
 * Captures an index and a TextView at creation, then on click calls
 * CardReduceActivity.openJianEditor with the index, the captured TextView and the clicked view.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.view.View;
import android.widget.TextView;

final class CardReduceTextOtherClickListener implements View.OnClickListener{
    private final CardReduceActivity activity;

    private final int index;

    /**
     * This field shares its name with the onClick parameter, so onClick must use this.view to pass
     * the stored TextView.
     */
    private final TextView view;

    private CardReduceTextOtherClickListener(CardReduceActivity activity, int index, TextView view) {
        this.activity = activity;
        this.index = index;
        this.view = view;
    }

    public static View.OnClickListener create(CardReduceActivity activity, int index, TextView view) {
        return new CardReduceTextOtherClickListener(activity, index, view);
    }

    @Override
    public void onClick(View view) {
        activity.openJianEditor(index, this.view, view);
    }
}
