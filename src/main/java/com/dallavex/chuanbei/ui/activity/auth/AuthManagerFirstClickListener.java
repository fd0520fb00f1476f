/*
 * Shared stateless click listener. Each click passes the clicked View to
 * AuthManagerActivity.openAuthGroups, so one instance can serve any number of views.
 */
package com.dallavex.chuanbei.ui.activity.auth;

import android.view.View;

final class AuthManagerFirstClickListener implements View.OnClickListener {
    private static final AuthManagerFirstClickListener instance = new AuthManagerFirstClickListener();

    private AuthManagerFirstClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(View v) {
        AuthManagerActivity.openAuthGroups(v);
    }
}
