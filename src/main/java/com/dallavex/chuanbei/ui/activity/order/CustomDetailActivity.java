/*
 * Shows one order's details, loaded by the id passed in, and offers edit and delete through a
 * bottom menu. initView builds the menu and starts the first load, and every later load comes from
 * an Integer posted on the "custom_detail" event-bus tag. The dialog and orderBean are state
 * shared by these flows: a load fills orderBean and the binding, and editing hands that bean to
 * OrderCustomActivity. After a successful delete, an empty map is posted under "time" and the
 * screen closes.
 */
package com.dallavex.chuanbei.ui.activity.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import com.api.ActivityNavigator;
import com.api.ApiRequests;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.OrderBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.databinding.ActivityCustomDetailBinding;
import com.dallavex.chuanbei.ui.dialog.BottomListDialog;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Router
public class CustomDetailActivity extends DataBindingActivity<ActivityCustomDetailBinding> {

    /**
     * The order id sent as "id" by both loadDetail and deleteOrder. Nothing here changes it.
     */
    @Extra("id")
    public String orderId;

    private BottomListDialog menuDialog;

    /**
     * Null until the first successful load, then replaced on each reload. The edit menu item
     * passes it on as the "orderBean" extra.
     */
    private OrderBean orderBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits onEvent to the activity's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The Integer value is ignored, so any Integer on this tag reloads the order.
     * OrderCustomActivity posts 1 here after saving an edit.
     */
    @Subscriber(tag = "custom_detail")
    public void onEvent(Integer test) {
        loadDetail();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_set, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_set:
                // menuDialog is built in initView, so it exists by the time the menu can be
                // tapped.
                menuDialog.show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_detail;
    }

    @Override
    public void initView() {
        setTitle("录入详情");
        menuDialog = new BottomListDialog(context);
        List<String> datas = new ArrayList<>();
        datas.add("编辑");
        datas.add("删除");
        // The list order fixes the positions: 0 is edit and 1 is delete, matching
        // onMenuItemChosen.
        menuDialog.setItems(datas, (dialog, position) -> onMenuItemChosen(dialog, position));
        loadDetail();
    }

    void onMenuItemChosen(Dialog dialog, int position) {
        switch (position) {
            case 0:
                ActivityNavigator.navigate(OrderCustomActivity.class, ExtraMap.getExtra("orderBean", orderBean));
                break;
            case 1:
                // Deleting happens only from the positive button. The negative button has no
                // listener, so it just closes the dialog.
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("确定要删除该订单吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialogInterface, which) -> onDeleteConfirmed(dialogInterface, which))
                        .show();
                break;
        }

    }

    void onDeleteConfirmed(DialogInterface dialog, int which) {
        deleteOrder();
    }

    private void loadDetail() {
        // The progress dialog is dismissed either in showOrder on success or in _onError.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        ApiRequests.getLatestOrder(ApiClient.identity(params))
                .subscribe(new HttpResultSubscriber<OrderBean>() {
                    @Override
                    public void onSuccess(OrderBean data) {
                        showOrder(data);
                    }

                    @Override
                    public void _onError(String text) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(text);
                    }
                });
    }

    private void showOrder(OrderBean data) {
        orderBean = data;
        viewBinding.setOrder(data);
        progressDialog.dismiss();
    }

    private void deleteOrder() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        ApiRequests.setPayType(params)
                .subscribe(new HttpResultSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        progressDialog.dismiss();
                        ToastUtil.showToast("删除成功");
                        // DatePickActivity posts a map with beginTime and endTime on this same
                        // "time" tag; here the map is empty.
                        EventBus.getDefault().post(new HashMap<String, Long>(), "time");
                        // The screen closes only on success. On error it stays open and shows the
                        // server text.
                        onBackPressed();
                    }

                    @Override
                    public void _onError(String text) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(text);
                    }
                });
    }

}
