/*
 * Shows the payment status of one SMS purchase order, identified by the "sn" extra. loadOrder puts
 * the sn into a parameter map, passes the map through ApiClient.identity, requests the order and
 * binds the returned SmsOrderBean to the layout. The load status view shows progress and, after a
 * failure, retries through reload. The menu's back item simply finishes the screen.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.view.Menu;
import android.view.MenuItem;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.SmsOrderBean;
import com.dallavex.chuanbei.databinding.SmsBuyStateBinding;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * desc :短信支付状态
 */
@Router
public class SmsOrderActivity extends DataBindingActivity<SmsBuyStateBinding> {
    @Extra("sn")
    public String sn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_buy_state;
    }

    @Override
    public void initView() {
        setTitle("支付状态");
        // The whole page is painted in the primary colour behind the bound order details.
        viewBinding.getRoot().setBackgroundResource(R.color.colorPrimary);
        // The retry action of the load status view calls reload, which repeats the same request
        // with the same sn.
        setLoadStatusView(this::reload);
        loadOrder();
    }

    final void reload(){
        loadOrder();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_back:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadOrder(){
        loadStatusView.onLoading();
        Map<String,Object> params = new HashMap<>();
        // The order number from the extra is the only parameter added before ApiClient.identity
        // processes the map.
        params.put("sn",sn);
        ApiRequests.getSmsOrder(ApiClient.identity(params)).subscribe(new HttpResultSubscriber() {
            @Override
            public void onSuccess(Object o) {
                onOrderLoaded((SmsOrderBean) o);
            }

            public void onOrderLoaded(SmsOrderBean orderBean){
                loadStatusView.onLoaded();
                // Everything shown on the page comes from the bound SmsOrderBean; nothing is set
                // by hand.
                viewBinding.setOrderBean(orderBean);
            }

            @Override
            public void _onError(String message) {
                // On failure the status view switches to its failed state, which offers the reload
                // retry, and the server message is shown as a toast.
                loadStatusView.onLoadFailed();
                ToastUtil.showToast(message);
            }
        });
    }
}
