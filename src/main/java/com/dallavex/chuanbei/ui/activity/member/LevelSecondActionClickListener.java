/*
 * Routes a click on the view to LevelAdapter.onLevelSecondActionClick with the position and
 * LevelHolder fixed at creation and the clicked view, keeping this second action apart from the
 * ones that LevelActionClickListener and LevelClickListener handle.
 */
package com.dallavex.chuanbei.ui.activity.member;

import android.view.View;

final
class LevelSecondActionClickListener implements View.OnClickListener {
    private final MemberLevelActivity.LevelAdapter target;
    private final int position;
    private final MemberLevelActivity.LevelHolder item;

    private LevelSecondActionClickListener(MemberLevelActivity.LevelAdapter target, int position, MemberLevelActivity.LevelHolder item) {
        this.target = target;
        this.position = position;
        this.item = item;
    }

    public static View.OnClickListener create(MemberLevelActivity.LevelAdapter target, int position, MemberLevelActivity.LevelHolder item) {
        return new LevelSecondActionClickListener(target, position, item);
    }

    @Override
    public void onClick(View view) {
        target.onLevelSecondActionClick(position, item, view);
    }
}
