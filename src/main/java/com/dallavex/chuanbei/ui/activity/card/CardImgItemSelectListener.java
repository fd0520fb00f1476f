package com.dallavex.chuanbei.ui.activity.card;

import android.view.View;
import android.widget.AdapterView;

/**
 * Implements OnItemClickListener, so it fires on taps rather than on selection changes; every tap
 * goes to onImageSelected with position and id.
 */
final class CardImgItemSelectListener implements AdapterView.OnItemClickListener {
    private final CardImgActivity activity;

    private CardImgItemSelectListener(CardImgActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(CardImgActivity activity) {
        return new CardImgItemSelectListener(activity);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        activity.onImageSelected(adapterView, view, position, id);
    }
}
