/*
 * Click listener for one row, built through of, that passes its fixed position and the tapped view
 * to SmsReceiveActivity.editReceiver.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.view.View;

final class SmsItemClickListener implements View.OnClickListener {

    final private SmsReceiveActivity activity;
    /**
     * Final and captured at creation, so a listener keeps pointing at the position it was built
     * with.
     */
    final private int position;


    private SmsItemClickListener(SmsReceiveActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public static View.OnClickListener of(final SmsReceiveActivity activity, final int position) {
        return new SmsItemClickListener(activity, position);
    }


    @Override
    public void onClick(final View view) {
        this.activity.editReceiver(this.position, view);
    }
}
