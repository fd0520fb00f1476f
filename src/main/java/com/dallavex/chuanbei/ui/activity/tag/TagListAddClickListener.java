/*
 * Stateless shared click listener, set on the tag list's tip view, that passes every tap to
 * TagListActivity.onAddTagClick, which opens TagInfoActivity with no id.
 */
package com.dallavex.chuanbei.ui.activity.tag;

import android.view.View;

final class TagListAddClickListener implements View.OnClickListener {
    private static final TagListAddClickListener INSTANCE = new TagListAddClickListener();

    private TagListAddClickListener() {
    }

    public static View.OnClickListener instance() {
        return TagListAddClickListener.INSTANCE;
    }

    @Override
    public void onClick(final View view) {
        TagListActivity.onAddTagClick(view);
    }
}
