/*
 * Called to reload content, for example after a failed load is tapped.
 */
package com.dallavex.chuanbei.base;

public interface OnRefreshListener {
    void onRefresh();
}
