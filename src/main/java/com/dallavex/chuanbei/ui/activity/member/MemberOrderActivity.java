/*
 * Shows the consumption details of one order. initView passes the id extra as the "id" parameter
 * to the list presenter, sets the data repository and starts loading the first page.
 */
package com.dallavex.chuanbei.ui.activity.member;

import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.databinding.ActivityMemberOrderBinding;

@Router
public class MemberOrderActivity extends DataBindingActivity<ActivityMemberOrderBinding> {

    @Extra("id")
    public String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_order;
    }

    @Override
    public void initView() {
        setTitle("消费明细");

        viewBinding.trecyclerView.getPresenter().putParam("id", orderId).setRepository(MemberDataRepository.getInstance()).loadNextPage();
    }
}
