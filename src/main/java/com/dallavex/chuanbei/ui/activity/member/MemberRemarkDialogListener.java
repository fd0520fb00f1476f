/*
 * Forwards a BottomListDialog item click to MemberRemarkActivity.onTagListItemClick, together with
 * the list captured at creation, the dialog and the clicked index.
 */
package com.dallavex.chuanbei.ui.activity.member;

import android.app.Dialog;

import com.dallavex.chuanbei.ui.dialog.BottomListDialog;

import java.util.List;

final
class MemberRemarkDialogListener implements BottomListDialog.OnItemClickListener {
    private final MemberRemarkActivity activity;
    /**
     * Stored as given, with no copy, so onTagListItemClick sees the list's contents at click time.
     */
    private final List list;

    private MemberRemarkDialogListener(MemberRemarkActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    public static BottomListDialog.OnItemClickListener create(MemberRemarkActivity activity, List list) {
        return new MemberRemarkDialogListener(activity, list);
    }

    @Override
    public void onItemClick(Dialog dialog, int pos) {
        activity.onTagListItemClick(list, dialog, pos);
    }
}
