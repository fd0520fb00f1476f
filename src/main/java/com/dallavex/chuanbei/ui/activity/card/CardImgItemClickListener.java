package com.dallavex.chuanbei.ui.activity.card;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item taps go to onColorSelected; CardImgItemSelectListener has the same interface but routes to
 * onImageSelected, so choose the factory accordingly.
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
        activity.onColorSelected(adapterView, view, position, id);
    }
}
