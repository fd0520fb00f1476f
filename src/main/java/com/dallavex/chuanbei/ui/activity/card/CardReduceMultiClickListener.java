package com.dallavex.chuanbei.ui.activity.card;

import android.view.View;
import android.widget.TextView;

/**
 * Binds a root view and two TextViews at creation, so removeRuleRow receives all three together,
 * with the clicked view passed last.
 */
final class CardReduceMultiClickListener implements View.OnClickListener {
    private final CardReduceActivity activity;

    private final View rootView;

    private final TextView tv1;

    private final TextView tv2;

    private CardReduceMultiClickListener(CardReduceActivity activity, View rootView, TextView textView1, TextView textView2) {
        this.activity = activity;
        this.rootView = rootView;
        this.tv1 = textView1;
        this.tv2 = textView2;
    }

    public static View.OnClickListener create(CardReduceActivity activity, View rootView, TextView textView1, TextView textView2) {
        return new CardReduceMultiClickListener(activity, rootView, textView1, textView2);
    }

    @Override
    public void onClick(View view) {
        activity.removeRuleRow(rootView, tv1, tv2, view);
    }
}
