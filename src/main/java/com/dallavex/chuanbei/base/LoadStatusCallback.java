/*
 * Load states with callbacks that switch between them. The constants record the current state.
 */
package com.dallavex.chuanbei.base;

public interface LoadStatusCallback {
    int STATUS_LOADING = 0x00;
    int STATUS_LOADED = 0x01;
    int STATUS_LOADFAIL = 0x02;
    int STATUS_LOADNULL=0x03;
    void onLoading();
    void onLoaded();
    void onLoadFailed();
    void onLoadNull();
}
