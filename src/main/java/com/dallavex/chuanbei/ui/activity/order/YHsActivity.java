/*
 * Shows the RuleBean list passed in the "rule" extra in the layout's recycler view, under the
 * title "优惠详情"; the list is handed to the view once, in initView.
 */
package com.dallavex.chuanbei.ui.activity.order;

import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.bean.RuleBean;
import com.dallavex.chuanbei.databinding.ActivityYhsBinding;

import java.util.List;

@Router
public class YHsActivity extends DataBindingActivity<ActivityYhsBinding>{

    @Extra("rule") public List<RuleBean> rules;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yhs;
    }

    @Override
    public void initView() {
        setTitle("优惠详情");

        viewBinding.recyclerView.showPagedData(rules, 1, false);
    }



}
