/*
 * Binds a fixed index at creation and routes each click to CardReduceActivity.onIndexAltClick,
 * with that index first and the clicked view second.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.view.View;

final class CardReduceIndexAltClickListener implements View.OnClickListener{
    private final CardReduceActivity activity;

    /**
     * Fixed for this listener's life; a view that needs a different index needs a new listener
     * from create.
     */
    private final int index;

    private CardReduceIndexAltClickListener(CardReduceActivity activity, int index){
        this.activity = activity;
        this.index = index;
    }

    public static View.OnClickListener create(CardReduceActivity activity, int index) {
        return new CardReduceIndexAltClickListener(activity, index);
    }

    @Override
    public void onClick(View view) {
        activity.onIndexAltClick(index, view);
    }
}
