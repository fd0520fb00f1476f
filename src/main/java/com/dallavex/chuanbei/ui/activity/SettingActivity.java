/*
 * A settings screen whose clicks reach onClick through the binding's click handler. Changing the
 * password opens RegisterActivity with extra "type" 2; logging out calls UserSession.logout and
 * then closes this screen.
 */
package com.dallavex.chuanbei.ui.activity;

import android.view.View;

import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.databinding.SettingBinding;
import com.dallavex.chuanbei.ui.activity.login.RegisterActivity;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.UserSession;

@Router
public class SettingActivity extends DataBindingActivity<SettingBinding> implements View.OnClickListener {

  @Override public int getLayoutId() {
    return R.layout.activity_setting;
  }

  @Override public void initView() {
    setTitle("设置");
    viewBinding.setClickHandler(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.modify_pwd_tv:
        Navigator.startActivityWithExtras(RegisterActivity.class, ExtraMap.getExtra("type", 2));
        break;
      case R.id.logout_tv:
        UserSession.logout();
        finish();
        break;
    }
  }
}
