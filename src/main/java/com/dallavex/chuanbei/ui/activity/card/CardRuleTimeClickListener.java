/*
 * Captures a long value and a TextView, then on click passes them, together with the activity and
 * the clicked view, to the static CardRuleActivity.dispatchDayChipClick.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.view.View;
import android.widget.TextView;

final class CardRuleTimeClickListener implements View.OnClickListener{
    private final CardRuleActivity activity;

    private final long value;

    private final TextView view;

    private CardRuleTimeClickListener(CardRuleActivity activity, long value, TextView view) {
        this.activity = activity;
        this.value = value;
        this.view = view;
    }

    public static View.OnClickListener create(CardRuleActivity activity, long value, TextView view) {
        return new CardRuleTimeClickListener(activity, value, view);
    }

    @Override
    public void onClick(View view) {
        // The call is static, so the activity is passed as the first argument rather than being
        // the receiver.
        CardRuleActivity.dispatchDayChipClick(activity, value, this.view, view);
    }
}
