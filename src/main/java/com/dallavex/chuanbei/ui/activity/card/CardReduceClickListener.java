/*
 * Forwards every click on its view to CardReduceActivity.onReduceClick; it holds no other state,
 * so the clicked view is the only clue to where the click came from.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.view.View;

final class CardReduceClickListener implements View.OnClickListener {
    private final CardReduceActivity activity;

    private CardReduceClickListener(CardReduceActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CardReduceActivity activity) {
        return new CardReduceClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onReduceClick(view);
    }
}
