/*
 * Shows one SMS purchase record passed in the "smsLogBean" extra by binding it straight to the
 * layout.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.bean.SmsLogBean;
import com.dallavex.chuanbei.databinding.ActivityBuyDetailBinding;

@Router
public class BuyDetailActivity extends DataBindingActivity<ActivityBuyDetailBinding> {
    @Extra("smsLogBean")
    public SmsLogBean smsLog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_detail;
    }


    @Override
    public void initView() {
        setTitle("充值详情");

        // The layout renders every field itself; this activity sends no request of its own.
        viewBinding.setSmsLog(smsLog);
    }

}
