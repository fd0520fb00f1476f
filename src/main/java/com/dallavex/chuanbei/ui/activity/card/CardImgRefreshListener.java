/*
 * Bridges the base OnRefreshListener callback to CardImgActivity.reloadData, so each refresh event
 * triggers a reload of the image screen.
 */
package com.dallavex.chuanbei.ui.activity.card;

import com.dallavex.chuanbei.base.OnRefreshListener;

final class CardImgRefreshListener implements OnRefreshListener {
    private final CardImgActivity activity;

    private CardImgRefreshListener(CardImgActivity activity) {
        this.activity = activity;
    }

    public static OnRefreshListener create(CardImgActivity activity) {
        return new CardImgRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        activity.reloadData();
    }
}
