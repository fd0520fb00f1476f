/*
 * Shows one order fetched by its id extra, lets a permitted user refund it, and prints it over
 * Bluetooth. initView builds the two refund dialogs and starts loadDetail, whose subscriber binds
 * the order, sets refundEnabled and calls invalidateOptionsMenu so onCreateOptionsMenu shows or
 * hides the refund item. Choosing that item opens the amount dialog; its OK opens the confirmation
 * dialog, whose positive button calls refund, and a successful refund reloads the detail. The
 * print icon's listener is set on each load and checks Bluetooth before printing.
 */
package com.dallavex.chuanbei.ui.activity.order;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.OrderBean;
import com.dallavex.chuanbei.bean.RefundBean;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.databinding.OrderDetailBinding;
import com.dallavex.chuanbei.ui.activity.print.PrintSetActivity;
import com.dallavex.chuanbei.ui.dialog.EditDialog;
import com.dallavex.chuanbei.util.BluetoothPrinter;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.ToastUtil;
import com.dallavex.chuanbei.util.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.simple.eventbus.EventBus;

@Router
public class OrderDetailActivity extends DataBindingActivity<OrderDetailBinding> {
    /**
     * Filled from the "id" extra and sent as "id" in both the detail request and the refund
     * request.
     */
    @Extra("id")
    public String orderId;

    EditDialog inputDialog;
    private Dialog confirmDialog;
    /**
     * Read only by onCreateOptionsMenu; stays false until a loaded order has status 2 and the user
     * holds the "Order_Refund" permission.
     */
    boolean refundEnabled = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        setTitle("订单详情");
        // Built once and reused for every refund; only its positive button leads to refund.
        confirmDialog = new AlertDialog.Builder(context)
                .setTitle("订单退款")
                .setMessage("确认后退款金额将原路返回消费者账户")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", this::onRefundConfirmed)
                .create();
        inputDialog = new EditDialog(context);
        inputDialog.editText.setHint("默认全额退款");
        // The typed text is not cleared here; refund reads it later from this same dialog.
        inputDialog.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        inputDialog.setOkClickListener(this::onInputConfirmed);

        viewBinding.getRoot().setBackgroundResource(R.color.colorPrimary);
        // The load status view's retry action reruns loadDetail through refresh.
        setLoadStatusView(this::refresh);
        loadDetail();
    }

    final void onRefundConfirmed(DialogInterface dialog, int which) {
        refund();
    }

    /**
     * The amount dialog is closed before confirmation, so a refund always takes two confirmations.
     */
    final void onInputConfirmed(View view) {
        inputDialog.dismiss();
        confirmDialog.show();
    }

    final void refresh() {
        loadDetail();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refund, menu);
        // Visibility follows refundEnabled when the menu is built; invalidateOptionsMenu after
        // each load makes this run again.
        menu.findItem(R.id.action_refund).setVisible(refundEnabled);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refund:
                inputDialog.show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadDetail() {
        // Ended by onLoaded on success or onLoadFailed on error.
        loadStatusView.onLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        ApiRequests.getLatestOrder(ApiClient.identity(map)).subscribe(new HttpResultSubscriber() {
            @Override
            public void onSuccess(Object o) {
                showOrder((OrderBean) o);
            }

            public void showOrder(final OrderBean order) {
                loadStatusView.onLoaded();
                // For example, a status-2 order seen by a permitted user titles the dialog
                // "退款-已付", the formatted money and "元"; any other status or a missing permission
                // hides the refund item.
                if (order.status == 2 && UserSession.hasAuth("Order_Refund")) {
                    inputDialog.setTitleText("退款-已付" + FormatUtils.formatMoney(order.money) + "元");
                    refundEnabled = true;
                } else refundEnabled = false;
                invalidateOptionsMenu();
                viewBinding.setOrder(order);
                // Old refund rows are removed first so a reload after a refund does not add them
                // twice.
                viewBinding.refundLayout.removeAllViews();
                if (order.extend != null && order.extend.refund != null && order.extend.refund.size() > 0) {
                    for (RefundBean refund : order.extend.refund) {
                        // 12 is the binding variable id of the refund item layout
                        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_refund, viewBinding.refundLayout, true).setVariable(12, refund);
                    }
                }
                // Replaced on every load, so printing uses the most recently loaded order.
                viewBinding.printImage.setOnClickListener(view -> onPrintClick(order, view));
            }

            final void onPrintClick(OrderBean order, View view) {
                if (checkBluetoothEnabled()) {
                    // With no printer device selected, print settings open instead of printing.
                    if (BluetoothPrinter.device != null) {
                        // Prints one copy per pass, so a print number of 2 gives two copies and 0
                        // gives none.
                        for (int i = 0; i < AppPreference.getPrintNum(); i++) {
                            BluetoothPrinter.printOrder(context, order);
                        }
                    } else Navigator.startActivity(PrintSetActivity.class);
                }
            }

            @Override
            public void _onError(String message) {
                loadStatusView.onLoadFailed();
                ToastUtil.showToast(message);
            }
        });
    }

    private void refund() {
        // Dismissed in both onSuccess and _onError, so it never stays open after the request ends.
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        // "money" is sent only when StringUtils.isEmpty returns false for the typed text; the input hint says the
        // refund defaults to the full amount.
        if (!StringUtils.isEmpty(inputDialog.editText.getText().toString()))
            map.put("money", inputDialog.editText.getText().toString());
        ApiRequests.updateOrderNote(ApiClient.identity(map)).subscribe(new HttpResultSubscriber<Object>() {
            @Override
            public void onSuccess(Object o) {
                progressDialog.dismiss();
                ToastUtil.showToast("操作成功");
                // Reloading refreshes the shown status and the refund rows, and may hide the
                // refund item. The post then notifies subscribers of the "time" tag with an empty
                // map.
                loadDetail();
                EventBus.getDefault().post(new HashMap(), "time");
            }

            @Override
            public void _onError(String message) {
                ToastUtil.showToast(message);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Returns true only when an adapter exists and is enabled. With no adapter it shows a toast;
     * when Bluetooth is off it starts the system enable request and returns false, so the user
     * must tap print again after enabling.
     */
    final boolean checkBluetoothEnabled() {
        if (BluetoothPrinter.bluetoothAdapter == null) {
            ToastUtil.showToast(context, "该设备不支持蓝牙");
        } else {
            if (!BluetoothPrinter.bluetoothAdapter.isEnabled()) {
                Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
                context.startActivity(discoverableIntent);
            } else return true;
        }
        return false;
    }
}
