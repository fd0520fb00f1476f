/*
 * Forwards a view click to LevelAdapter.onLevelClick, passing along the row position and
 * LevelHolder that were captured when create built the listener, together with the view that was
 * clicked.
 */
package com.dallavex.chuanbei.ui.activity.member;

import android.view.View;

final
class LevelClickListener implements View.OnClickListener {
    private final MemberLevelActivity.LevelAdapter target;
    private final int position;
    private final MemberLevelActivity.LevelHolder item;

    private LevelClickListener(MemberLevelActivity.LevelAdapter target, int position, MemberLevelActivity.LevelHolder item) {
        this.target = target;
        this.position = position;
        this.item = item;
    }

    /**
     * Builds a new listener on each call, so every bind of a row gets its own position and holder.
     */
    public static View.OnClickListener create(MemberLevelActivity.LevelAdapter target, int position, MemberLevelActivity.LevelHolder item) {
        return new LevelClickListener(target, position, item);
    }

    @Override
    public void onClick(View view) {
        target.onLevelClick(position, item, view);
    }
}
