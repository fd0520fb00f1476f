package com.dallavex.chuanbei.ui.activity.card;

import android.view.View;

/**
 * Carries no state beyond the activity; addRule must tell sources apart from the clicked
 * view alone.
 */
final class CardReduceSimpleClickListener implements View.OnClickListener{
    private final CardReduceActivity activity;

    private CardReduceSimpleClickListener(CardReduceActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CardReduceActivity activity) {
        return new CardReduceSimpleClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.addRule(view);
    }
}
