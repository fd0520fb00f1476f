/*
 * Hands the pay type picked in PayTypeDialog to MicropayActivity.onPayTypeSelected, which decides
 * between the capture screen and the custom order screen and then closes the dialog.
 */
package com.dallavex.chuanbei.ui.activity.micropay;

import com.dallavex.chuanbei.bean.PayTypeBean;
import com.dallavex.chuanbei.ui.dialog.PayTypeDialog;

final
class MicropayPayTypeListener implements PayTypeDialog.OnPayTypeSelectedListener {
    private final MicropayActivity activity;

    private MicropayPayTypeListener(MicropayActivity activity) {
        this.activity = activity;
    }

    public static PayTypeDialog.OnPayTypeSelectedListener create(MicropayActivity activity) {
        return new MicropayPayTypeListener(activity);
    }

    @Override
    public void onPayTypeSelected(PayTypeBean payType) {
        activity.onPayTypeSelected(payType);
    }
}
