/*
 * Binds a fixed index at creation and routes each click to CardReduceActivity.onIndexClick with
 * that index and the clicked view.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.view.View;

final class CardReduceIndexClickListener implements View.OnClickListener {
    private final CardReduceActivity activity;

    /**
     * Fixed for this listener's life; each distinct index needs its own listener from create.
     */
    private final int index;

    private CardReduceIndexClickListener(CardReduceActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    public static View.OnClickListener create(CardReduceActivity activity, int index) {
        return new CardReduceIndexClickListener(activity, index);
    }

    @Override
    public void onClick(View view) {
        activity.onIndexClick(index, view);
    }
}
