/*
 * Order list for one bill. The paged recycler view fetches bills for billBean's date through the
 * shared ApiRepository, and the header shows the bean's money, count and combined ratios.
 */
package com.dallavex.chuanbei.ui.activity.finance;

import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.bean.BillBean;
import com.dallavex.chuanbei.databinding.ActivityBillOrderBinding;
import com.dallavex.chuanbei.util.FormatUtils;

/**
 * 账单明细
 */

@Router
public class BillOrderActivity extends DataBindingActivity<ActivityBillOrderBinding> {

    @Extra("billBean")
    public BillBean billBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_order;
    }

    @Override
    public void initView() {
        setTitle(billBean.date + "账单明细");
        // The date parameter is set before loadNextPage, so the first request already carries it.
        viewBinding.recyclerView.getPresenter().putParam("date", billBean.date)
                .setRepository(ApiRepository.getInstance()).loadNextPage();

        viewBinding.moneyTextView.setText(""+ FormatUtils.formatMoney(billBean.money ));
        // The integer order count is widened to double so that it can pass through formatMoney
        // like the amounts.
        viewBinding.numTextView.setText(""+ FormatUtils.formatMoney((double) billBean.num));
        // The third label shows third_ratio and ratio added together, matching the figure in
        // BillDetailActivity.
        viewBinding.thirdTextView.setText("" + FormatUtils.formatMoney( billBean.third_ratio + billBean.ratio));

    }
}
