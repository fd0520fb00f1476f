package com.dallavex.chuanbei.ui.activity.card;

import android.view.View;
import android.widget.TextView;

import java.util.Map;

/**
 * Shares the map reference with its creator; pickEndTime sees the map as it is at click time,
 * including any later edits.
 */
final class CardRuleFilterClickListener implements View.OnClickListener{
    private final CardRuleActivity activity;

    private final TextView view;

    private final Map params;

    private CardRuleFilterClickListener(CardRuleActivity activity, TextView view, Map params) {
        this.activity = activity;
        this.view = view;
        this.params = params;
    }

    public static View.OnClickListener create(CardRuleActivity activity, TextView view, Map params) {
        return new CardRuleFilterClickListener(activity, view, params);
    }

    @Override
    public void onClick(View view) {
        CardRuleActivity.dispatchPickEndTime(activity, this.view, params, view);
    }
}
