/*
 * Collects an account and password, hashes the password and hands both to LoginPresenterImpl,
 * which answers through showLoginSuccess or showLoginError. A progress dialog is shown in
 * attemptLogin and dismissed in whichever of those callbacks fires. On success the token and
 * account name are saved, a change-password screen opens when the response asks for it, and 0 is
 * posted on EventBus; this activity is itself subscribed and finishes on that 0. The find-password
 * and phone-login buttons open RegisterActivity with type 1 or 3.
 */
package com.dallavex.chuanbei.ui.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.BaseActivity;
import com.dallavex.chuanbei.bean.UserInfoBean;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.databinding.LoginBinding;
import com.dallavex.chuanbei.util.DisplayUtils;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.SignUtil;
import com.dallavex.chuanbei.util.StatusBarUtil;
import com.dallavex.chuanbei.util.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Router()
public class LoginActivity extends BaseActivity<LoginPresenterImpl, LoginBinding> implements View.OnClickListener, LoginContract.LoginView{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy, so a destroyed screen no longer
        // receives the login-success event.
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
        return R.layout.activity_login;
    }

    @Override
    public void initView(){
        setTitle("");
        toolbar.setBackgroundResource(R.color.white);
        toolbar.setNavigationIcon(R.mipmap.back_icon1);
        viewBinding.getRoot().setBackgroundResource(R.color.white);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);

        SpannableString ss = new SpannableString("请输入账号");//定义hint的值
        // dip is false, so the size is in pixels converted from 13sp; the same span object is
        // reused for both hints.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DisplayUtils.spToPx(context, 13.0F), false);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.accountEt.setHint(new SpannedString(ss));

        ss = new SpannableString("请输入登录密码");//定义hint的值
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.passwordEt.setHint(new SpannedString(ss));

        viewBinding.accountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field has text; emptying it, including
                // through the icon itself, hides it again.
                if(s.length() > 0){
                    viewBinding.deleteAccountImg.setVisibility(View.VISIBLE);
                }else{
                    viewBinding.deleteAccountImg.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        viewBinding.passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0){
                    viewBinding.deletePwdImg.setVisibility(View.VISIBLE);
                }else{
                    viewBinding.deletePwdImg.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The watchers are already attached, so prefilling the saved name also fires onTextChanged
        // and shows the clear icon when that name is non-empty.
        viewBinding.accountEt.setText(AppPreference.getUserName());
        viewBinding.loginTv.setOnClickListener(this);
        viewBinding.deleteAccountImg.setOnClickListener(this);
        viewBinding.deletePwdImg.setOnClickListener(this);
        viewBinding.findPwdTv.setOnClickListener(this);
        viewBinding.phoneTv.setOnClickListener(this);
    }

    /**
     * Checks the account before the password and toasts only the first empty one; the typed
     * password goes through SignUtil.md5Lower first, so the presenter receives only that result
     * and never the raw text.
     */
    public void attemptLogin() {
        if (StringUtils.isEmpty(viewBinding.accountEt.getText().toString())) {
            ToastUtil.showToast(context, "请输入账号");
        } else if (StringUtils.isEmpty(viewBinding.passwordEt.getText().toString())) {
            ToastUtil.showToast(context, "请输入密码");
        } else {
            // Dismissed in showLoginSuccess or showLoginError, so the presenter must end every
            // request in one of them.
            progressDialog.show();
            String name = viewBinding.accountEt.getText().toString();
            String password = viewBinding.passwordEt.getText().toString();
            password = SignUtil.md5Lower(password);
            presenter.login(name, password);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_account_img:
                viewBinding.accountEt.setText("");
                break;
            case R.id.delete_pwd_img:
                viewBinding.passwordEt.setText("");
                break;
            case R.id.login_tv:
                attemptLogin();
                break;
            case R.id.find_pwd_tv:
                // Type 1 opens RegisterActivity as find-password and type 3 below opens it as
                // phone login, because RegisterActivity submits any type from 3 up through
                // loginWithCode.
                Navigator.startActivityWithExtras(RegisterActivity.class, ExtraMap.getExtra("type", 1));
                break;
            case R.id.phone_tv:
                Navigator.startActivityWithExtras(RegisterActivity.class, ExtraMap.getExtra("type", 3));
                break;
        }
    }

    @Override
    public void showLoginSuccess(UserInfoBean data) {
        progressDialog.dismiss();
        ToastUtil.showToast(context, "登录成功");
        //登录成功保存用户信息
        AppPreference.setToken(data.token);
        // Stores the account field's current text, which initView reads back to prefill the next
        // login.
        AppPreference.setUserName(viewBinding.accountEt.getText().toString());
        if(data.is_cpwd){
            //需要修改密码时，跳转到修改密码界面
            Navigator.startActivityWithExtras(RegisterActivity.class, ExtraMap.getExtra("type", 2));
        }
        // Posted after the change-password screen is started, so this activity and any other
        // Integer subscriber close while that new screen stays open.
        EventBus.getDefault().post(0);//登录成功的通知
    }

    @Override
    public void showLoginError(String err) {
        progressDialog.dismiss();
        ToastUtil.showToast(context, err);
    }
}
