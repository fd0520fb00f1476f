/*
 * Pairs the login presenter, which receives an account and an already hashed password, with the
 * view callbacks it reports to: success with user data, or an error message.
 */
package com.dallavex.chuanbei.ui.activity.login;

import com.dallavex.chuanbei.base.BasePresenter;
import com.dallavex.chuanbei.base.BaseView;
import com.dallavex.chuanbei.bean.UserInfoBean;

public interface LoginContract {
    abstract class LoginPresenter extends BasePresenter<LoginView>{
        public abstract void login(String user, String pwd);
    }

    interface LoginView extends BaseView{
        void showLoginSuccess(UserInfoBean data);
        void showLoginError(String msg);
    }
}
