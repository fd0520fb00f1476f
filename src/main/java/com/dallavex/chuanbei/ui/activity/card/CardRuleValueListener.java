package com.dallavex.chuanbei.ui.activity.card;

import com.dallavex.chuanbei.ui.dialog.DatePickDialog;

/**
 * Adapts the custom date picker callback to onDateSet; the y, m and d values are forwarded
 * without adjustment.
 */
final class CardRuleValueListener implements DatePickDialog.OnDateSetListener{
    private final CardRuleActivity activity;

    private CardRuleValueListener(CardRuleActivity activity) {
        this.activity = activity;
    }

    public static DatePickDialog.OnDateSetListener create(CardRuleActivity activity) {
        return new CardRuleValueListener(activity);
    }

    @Override
    public void onDateSet(int y, int m, int d) {
        CardRuleActivity.dispatchDateSet(activity, y, m, d);
    }
}
