package com.dallavex.chuanbei.ui.activity.card;

import android.view.View;

/**
 * Holds no per-view data, so applySale gets only the clicked view to tell sources apart.
 */
final class CardRuleClickListener implements View.OnClickListener{

    private final CardRuleActivity activity;

    private CardRuleClickListener(CardRuleActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CardRuleActivity activity) {
        return new CardRuleClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        CardRuleActivity.dispatchApplySale(activity, view);
    }
}
