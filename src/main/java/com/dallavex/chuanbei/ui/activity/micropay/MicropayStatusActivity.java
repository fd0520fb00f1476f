/*
 * Shows one order's payment state and keeps asking the server for it while the order is unpaid.
 * initView binds the order from the orderBean extra and calls queryStatus. Its
 * MicropayStatusSubscriber rebinds each result and, for status 6, schedules the next query three
 * seconds later through the subscription field. Leaving while the status is 6 asks for
 * confirmation first, and onDestroy cancels both subscriptions so no query or timer outlives the
 * screen.
 */
package com.dallavex.chuanbei.ui.activity.micropay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.View;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.bean.OrderBean;
import com.dallavex.chuanbei.databinding.MicropayStatusBinding;
import com.dallavex.chuanbei.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

@Router
public
class MicropayStatusActivity extends DataBindingActivity<MicropayStatusBinding> {
    /**
     * Static and replaced on every initView; MicropayStatusSubscriber plays it when a query
     * returns status 2 or 3.
     */
    static MediaPlayer sound;

    @Extra("orderBean")
    public OrderBean order;
    /**
     * Holds the pending three-second timer set by MicropayStatusSubscriber; cancelling it stops
     * the next query from starting.
     */
    Subscription subscription;
    /**
     * The status query currently in flight, if any.
     */
    Subscription querySubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_micropay_status;
    }

    @Override
    public void initView() {
        viewBinding.setOrder(order);
        viewBinding.executePendingBindings();
        sound = MediaPlayer.create(context, R.raw.coin);
        CommonUtils.setTextSpan(viewBinding.moneyTv, 23, 0, 1, R.color.color_3);
        viewBinding.detailTv.setBackgroundResource(R.drawable.stroke_rect5);
        viewBinding.detailTv.setTextColor(getResources().getColor(R.color.faild));
        viewBinding.detailTv.setText("返回");
        viewBinding.detailTv.setOnClickListener(MicropayStatusBackClickListener.create(this));
        queryStatus();
    }

    void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Each call replaces querySubscription, so onDestroy cancels only the latest query.
     */
    final void queryStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", order.id);
        querySubscription = ApiRequests.getOrderDetail(map)
                .subscribe(new MicropayStatusSubscriber(this));
    }

    @Override
    protected void onDestroy() {
        if (querySubscription != null) querySubscription.unsubscribe();
        if (subscription != null) subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // order is replaced by each query result, so this checks the latest known status rather
        // than the one passed in.
        if (order.status == 6) {
            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("正在等待用户付款，真的要退出吗")
                    .setNegativeButton("取消", MicropayStatusDismissListener.getInstance())
                    .setPositiveButton("确定", MicropayStatusExitListener.create(this))
                    .show();
        } else {
            // Cancels a pending poll timer before leaving; an in-flight query is left for
            // onDestroy to cancel.
            if (subscription != null) subscription.unsubscribe();
            super.onBackPressed();
        }
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    void onExitConfirmed(DialogInterface dialog, int which) {
        if (subscription != null) subscription.unsubscribe();
        finish();
    }
}
