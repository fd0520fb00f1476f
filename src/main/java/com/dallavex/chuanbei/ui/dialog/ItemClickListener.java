/*
 * A click handler for one row of BottomListDialog. It keeps the dialog, the row index and the
 * caller's listener, and on each click hands all three to the dialog's onItemClicked, which
 * decides whether to call the listener before dismissing.
 */
package com.dallavex.chuanbei.ui.dialog;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    private final BottomListDialog dialog;
    private final int position;
    private final BottomListDialog.OnItemClickListener listener;

    private ItemClickListener( BottomListDialog dialog,int position,  BottomListDialog.OnItemClickListener listener ) {
        this.dialog = dialog;
        this.position = position;
        this.listener = listener;
    }

    public static View.OnClickListener create(BottomListDialog dialog, int position, BottomListDialog.OnItemClickListener listener) {
        return new ItemClickListener(dialog, position, listener);
    }

    @Override public void onClick(View view) {
        dialog.onItemClicked( position, listener , view );
    }
}
