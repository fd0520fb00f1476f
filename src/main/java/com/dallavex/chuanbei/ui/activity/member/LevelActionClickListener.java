/*
 * Binds a row position and its LevelHolder to a click handler, so a click on the view is forwarded
 * to LevelAdapter.onLevelActionClick with the position and holder captured at creation, plus the
 * clicked view.
 */
package com.dallavex.chuanbei.ui.activity.member;

import android.view.View;

final
class LevelActionClickListener implements View.OnClickListener {
    private final MemberLevelActivity.LevelAdapter target;
    /**
     * Final and fixed when create is called, so a row bound to a new position needs a new listener
     * to report it.
     */
    private final int position;
    private final MemberLevelActivity.LevelHolder item;

    private LevelActionClickListener(MemberLevelActivity.LevelAdapter target, int position, MemberLevelActivity.LevelHolder item) {
        this.target = target;
        this.position = position;
        this.item = item;
    }

    public static View.OnClickListener create(MemberLevelActivity.LevelAdapter target, int position, MemberLevelActivity.LevelHolder item) {
        return new LevelActionClickListener(target, position, item);
    }

    @Override
    public void onClick(View view) {
        target.onLevelActionClick(position, item, view);
    }
}
