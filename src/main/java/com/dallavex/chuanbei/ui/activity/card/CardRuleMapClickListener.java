/*
 * On click, calls CardRuleActivity.pickBeginTime with the captured TextView, the captured map and
 * the clicked view.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.view.View;
import android.widget.TextView;

import java.util.Map;

final class CardRuleMapClickListener implements View.OnClickListener{
    private final CardRuleActivity activity;

    private final TextView view;

    /**
     * Held by reference, not copied, so pickBeginTime sees the map as it is at click time,
     * including edits made after create.
     */
    private final Map params;

    private CardRuleMapClickListener(CardRuleActivity activity, TextView view, Map params) {
        this.activity = activity;
        this.view = view;
        this.params = params;
    }

    public static View.OnClickListener create(CardRuleActivity activity, TextView view, Map params) {
        return new CardRuleMapClickListener(activity, view, params);
    }

    @Override
    public void onClick(View view) {
        activity.pickBeginTime(this.view, params, view);
    }
}
