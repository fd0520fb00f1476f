/*
 * Callback receiving each page title the web view reports.
 */
package com.dallavex.chuanbei.ui.view.webview;

public interface OnTitleChangedListener {
    void onTitleChanged(String title);
}
