/*
 * Item click listener that hands each click to CategoryListView.onItemSelected together with the
 * caller's listener, so the list moves its selection before the caller hears of the click.
 * Instances are built only through create.
 */
package com.dallavex.chuanbei.ui.view;

import android.view.View;
import android.widget.AdapterView;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
  private final CategoryListView owner;
  private final AdapterView.OnItemClickListener listener;

  private CategoryItemClickListener(CategoryListView owner, AdapterView.OnItemClickListener listener
  ) {
    this.owner = owner;
    this.listener = listener;
  }

  public static AdapterView.OnItemClickListener create(CategoryListView owner, AdapterView.OnItemClickListener listener
  ) {
    return new CategoryItemClickListener(owner, listener
        );
  }

  @Override public void onItemClick(AdapterView parent, View view, int position, long id) {
    owner.onItemSelected(listener, parent, view, position, id);
  }
}
