/*
 * Sends the login request and routes its outcome to the attached LoginView. login puts username
 * and password into a map, wraps it with ApiClient.identity and subscribes to
 * ApiRequests.getUserDetail; the subscription is kept in compositeSubscription, and the result
 * goes to showLoginSuccess or showLoginError.
 */
package com.dallavex.chuanbei.ui.activity.login;

import com.api.ApiRequests;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.UserInfoBean;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenterImpl extends LoginContract.LoginPresenter {
    @Override
    public void onAttached(){

    }

    @Override
    public void login(String user, String password){

        Map<String, Object> extras = new HashMap<>();

        extras.put("username", user);
        extras.put("password", password);

        //获取用户信息
        compositeSubscription.add(ApiRequests.getUserDetail(ApiClient.identity(extras))
                .subscribe(new HttpResultSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        // The cast assumes the response payload is a UserInfoBean; any other type
                        // throws ClassCastException here.
                        handleLoginSuccess((UserInfoBean) data);
                    }

                    public void handleLoginSuccess(UserInfoBean data) {
                        view.showLoginSuccess(data);
                    }

                    @Override
                    public void _onError(String err) {
                        view.showLoginError(err);
                    }
                }));
    }
}
