/*
 * Turns each HttpResult into a single onSuccess or _onError call. Transport failures are mapped to
 * messages, and an expired session leads to logout. onCompleted does nothing.
 */
package com.dallavex.chuanbei.base;

import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.util.UserSession;

import java.net.UnknownHostException;

import org.simple.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class HttpResultSubscriber<T> extends Subscriber<HttpResult<T>> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Unknown-host and HTTP errors get a fixed network message. Other errors pass on their own
        // message, which may be null.
        if (e instanceof UnknownHostException || e instanceof HttpException) {
            _onError("网络连接错误，请检查您的网络");
        } else {
            _onError(e.getMessage());
        }
    }

    @Override
    public void onNext(HttpResult<T> httpResult) {
        if (httpResult.ret == ApiClient.CODE_OK) {
            onSuccess(httpResult.data);
        } else if (httpResult.ret == ApiClient.CODE_SESSION_EXPIRED) {
            UserSession.logout();
            _onError("登录信息过期");
            EventBus.getDefault().post(-1);
        } else {
            // Any other ret code passes on the server's msg.
            _onError(httpResult.msg);
        }
    }

    public abstract void _onError(String error);

    public abstract void onSuccess(T t);
}
