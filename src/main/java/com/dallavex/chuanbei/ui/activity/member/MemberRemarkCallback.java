/*
 * Adapts the date picker's OnDateSetListener2 callback to MemberRemarkActivity, passing the picked
 * year, month and day unchanged to showTime; the listener keeps a reference to the activity for as
 * long as it exists.
 */
package com.dallavex.chuanbei.ui.activity.member;

import com.dallavex.chuanbei.ui.dialog.DatePickDialog;

final
class MemberRemarkCallback implements DatePickDialog.OnDateSetListener2 {
    private final MemberRemarkActivity activity;

    private MemberRemarkCallback(MemberRemarkActivity activity) {
        this.activity = activity;
    }

    public static DatePickDialog.OnDateSetListener2 create(MemberRemarkActivity activity) {
        return new MemberRemarkCallback(activity);
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        activity.showTime(year, month, day);
    }
}
