/*
 * Landing screen with login and register buttons: they receive ToLoginFirstClickListener and
 * ToLoginSecondClickListener instances, and the static goToLogin and goToRegister open
 * LoginActivity or a type-0 RegisterActivity. It stays subscribed to Integer events from onCreate
 * to onDestroy and finishes on 0, the signal both login paths post on success. Every onResume runs
 * an update check.
 */
package com.dallavex.chuanbei.ui.activity.login;

import android.os.Bundle;
import android.view.View;

import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.databinding.ToLoginBinding;
import com.dallavex.chuanbei.util.AppUpdater;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.StatusBarUtil;
import com.dallavex.chuanbei.util.UserSession;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Router()
public class ToLoginActivity extends DataBindingActivity<ToLoginBinding> {
    private AppUpdater appUpdater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber
    public void onEvent(Integer event) {
        if (event == 0) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        // Swipe-back is turned off here, inside getLayoutId, rather than in initView.
        setSwipeBack(false);
        return R.layout.activity_to_login;
    }

    @Override
    public void initView(){
        StatusBarUtil.setStatusBarColor(activity, R.color.mine_color1);
        appUpdater = new AppUpdater(context);
        viewBinding.loginTv.setOnClickListener(ToLoginFirstClickListener.getInstance());
         viewBinding.registerTv.setOnClickListener(ToLoginSecondClickListener.getInstance());
    }

    static void goToLogin(View v) {
        Navigator.startActivity(LoginActivity.class);
    }

    static void goToRegister(View v) {
        Navigator.startActivityWithExtras(RegisterActivity.class, ExtraMap.getExtra("type", 0));
    }

    @Override
    public void onBackPressed() {
        // Sets UserSession.initialized before the default back handling closes this screen.
        UserSession.initialized = true;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Needs appUpdater already created by initView; both null arguments are passed straight to
        // checkUpdate.
        appUpdater.checkUpdate(null, null);
    }
}
