/*
 * Maps each list item to the layout resource id of its row.
 */
package com.dallavex.chuanbei.ui.view;

/**
 * Chooses the row layout for each item of a list with mixed rows.
 */
public interface ItemConfig<M> {
    int getLayoutId(M item);
}
