package com.dallavex.chuanbei.ui.activity.card;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item taps go to onImgItemClick; CardImgItemSelectListener has the same interface but routes to
 * onImgItemSelect, so choose the factory accordingly.
 */
final class CardImgItemClickListener implements AdapterView.OnItemClickListener {
    private final CardImgActivity activity;

    private CardImgItemClickListener(CardImgActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(CardImgActivity activity) {
        return new CardImgItemClickListener(activity);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        activity.onImgItemClick(adapterView, view, position, id);
    }
}
