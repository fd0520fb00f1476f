package com.dallavex.chuanbei.ui.activity.card;

import android.app.Dialog;

import com.dallavex.chuanbei.ui.dialog.BottomListDialog;

final class CardRuleDialogListener implements BottomListDialog.OnItemClickListener{

    private final CardRuleActivity activity;

    private CardRuleDialogListener(CardRuleActivity activity) {
        this.activity = activity;
    }

    public static BottomListDialog.OnItemClickListener create(CardRuleActivity activity) {
        return new CardRuleDialogListener(activity);
    }

    /**
     * This listener never dismisses the dialog itself; it hands both the dialog and the tapped
     * position to onDeleteConfirmed.
     */
    @Override
    public void onItemClick(Dialog dialog, int position) {
        activity.onDeleteConfirmed(dialog, position);
    }
}
