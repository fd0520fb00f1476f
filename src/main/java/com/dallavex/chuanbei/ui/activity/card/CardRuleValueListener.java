package com.dallavex.chuanbei.ui.activity.card;

import com.dallavex.chuanbei.ui.dialog.DatePickerDialog2;

/**
 * Adapts the custom date picker callback to onDateSet; the y, m and d values are forwarded
 * without adjustment.
 */
final class CardRuleValueListener implements DatePickerDialog2.OnDateSetListener{
    private final CardRuleActivity activity;

    private CardRuleValueListener(CardRuleActivity activity) {
        this.activity = activity;
    }

    public static DatePickerDialog2.OnDateSetListener create(CardRuleActivity activity) {
        return new CardRuleValueListener(activity);
    }

    @Override
    public void onDateSet(int y, int m, int d) {
        CardRuleActivity.dispatchDateSet(activity, y, m, d);
    }
}
