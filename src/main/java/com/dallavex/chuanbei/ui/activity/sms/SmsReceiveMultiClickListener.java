/*
 * Click listener that captures two TextViews and a third view when it is created. On each click it
 * passes all three, followed by the clicked view, to SmsReceiveActivity.removeReceiverRow. Each
 * row therefore needs its own instance from create(), because the captured views are fixed for the
 * life of the listener and later clicks always act on those same views.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.view.View;
import android.widget.TextView;

final class SmsReceiveMultiClickListener implements View.OnClickListener {
    private final SmsReceiveActivity activity;
    private final TextView textView;
    private final TextView otherTextView;
    private final View targetView;

    private SmsReceiveMultiClickListener(SmsReceiveActivity smsReceiveActivity, TextView textView, TextView textView2, View view) {
        this.activity = smsReceiveActivity;
        this.textView = textView;
        this.otherTextView = textView2;
        this.targetView = view;
    }

    public static View.OnClickListener create(SmsReceiveActivity smsReceiveActivity, TextView textView, TextView textView2, View view) {
        return new SmsReceiveMultiClickListener(smsReceiveActivity, textView, textView2, view);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.removeReceiverRow(this.textView, this.otherTextView, this.targetView, view);
    }
}
