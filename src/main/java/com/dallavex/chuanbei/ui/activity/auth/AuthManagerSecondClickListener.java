/*
 * Shared stateless click listener. Each click passes the clicked View to
 * AuthManagerActivity.openAccountList, so the one instance can be set on any number of views.
 */
package com.dallavex.chuanbei.ui.activity.auth;

import android.view.View;

final class AuthManagerSecondClickListener implements View.OnClickListener {
    private static final AuthManagerSecondClickListener instance = new AuthManagerSecondClickListener();

    private AuthManagerSecondClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(View v) {
        AuthManagerActivity.openAccountList(v);
    }
}
