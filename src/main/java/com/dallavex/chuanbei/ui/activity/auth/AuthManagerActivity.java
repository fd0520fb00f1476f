/*
 * Entry screen with two rows, one leading to the permission groups and one to the sub-account
 * list. Their click listeners come from singleton getInstance calls. The two static methods take a
 * View so they fit a click-handler signature, and each navigates without extras.
 */
package com.dallavex.chuanbei.ui.activity.auth;

import android.view.View;

import com.api.ActivityNavigator;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.databinding.ActivityAuthManagerBinding;

@Router
public class AuthManagerActivity extends DataBindingActivity<ActivityAuthManagerBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_manager;
    }

    @Override
    public void initView() {
        setTitle("权限管理");
        viewBinding.groupView.setOnClickListener(AuthManagerFirstClickListener.getInstance());
        viewBinding.accountView.setOnClickListener(AuthManagerSecondClickListener.getInstance());
    }

    /**
     * The View argument is unused. It is there only so the method matches the click-handler shape.
     */
    static void openAuthGroups(View view) {
        ActivityNavigator.navigate(AuthGroupActivity.class);
    }

    static void openAccountList(View view) {
        ActivityNavigator.navigate(AccountListActivity.class);
    }
}
