/*
 * Handles both saving a new order and editing one, based on the bean passed in. initView fills the
 * bindings and wires the three ways to change the bean: the time picker, the pay-type dialog, and
 * remarks coming back as an EditBean on the event bus. submitOrder sends the bean through
 * ApiRequests.getPayUrl. On success it either opens CustomDetailActivity with the returned string
 * as the id, or tells an open detail screen to reload via "custom_detail". In both cases it posts
 * an empty map under "time" one second later.
 */
package com.dallavex.chuanbei.ui.activity.order;

import android.os.Bundle;
import android.view.View;

import com.api.ActivityNavigator;
import com.api.ApiRequests;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.EditBean;
import com.dallavex.chuanbei.bean.OrderBean;
import com.dallavex.chuanbei.bean.PayTypeBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.databinding.OrderCustomBinding;
import com.dallavex.chuanbei.ui.activity.EditInfoActivity;
import com.dallavex.chuanbei.ui.dialog.PayTypeDialog;
import com.dallavex.chuanbei.ui.dialog.TimePickDialog;
import com.dallavex.chuanbei.ui.view.Keyboard;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;

/**
 * Creates or edits an order. When StringUtils.isEmpty returns true for orderBean.id, this creates a new entry
 * stamped with the current time. Otherwise it edits the entry, and the keyboard's save button
 * submits it.
 */
@Router
public class OrderCustomActivity extends DataBindingActivity<OrderCustomBinding> implements View.OnClickListener {

    /**
     * Must be non-null, because initView reads its id, remarks and order_time straight away.
     */
    @Extra("orderBean")
    public OrderBean orderBean;

    private TimePickDialog timePicker;

    private PayTypeDialog typeDialog;

    /**
     * Passed to EditInfoActivity as the "editBean" extra. The text it holds is copied from
     * orderBean.remarks in initView.
     */
    private EditBean remarkBean = new EditBean();

    private Calendar orderCalendar = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any EditBean posted on the bus overwrites the remarks and updates the label, whatever its
     * type.
     */
    @Subscriber
    public void onEvent(EditBean edit) {
        orderBean.remarks = edit.text;
        viewBinding.remarkTv.setText(orderBean.remarks);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_custom;
    }

    @Override
    public void initView() {
        viewBinding.setClickHandler(this);
        if (StringUtils.isEmpty(orderBean.id)) {
            setTitle(orderBean.pay_type_info);
            // A new order is stamped with the current time in epoch seconds. Edits keep the
            // order_time they were given.
            orderBean.order_time = System.currentTimeMillis() / 1000;
            
            viewBinding.optionThreeLayout.setVisibility(View.GONE);
            viewBinding.optionOneTv.setVisibility(View.VISIBLE);

            // In new mode the keyboard is hidden, so submit_tv in onClick is the only way to
            // submit.
            viewBinding.keyboard.setVisibility(View.GONE);
        } else {
            setTitle("编辑录入");
            viewBinding.optionThreeLayout.setVisibility(View.VISIBLE);
            viewBinding.optionOneTv.setVisibility(View.GONE);

            viewBinding.keyboard.setVisibility(View.VISIBLE);
            viewBinding.keyboard.setBtnName("保存");
            // The keyboard is seeded with the existing amount so it can be edited rather than
            // retyped.
            viewBinding.keyboard.setValue(orderBean.money + "");
            viewBinding.keyboard.setOnClickBtnLister(new Keyboard.OnKeyClickListener() {
                @Override
                public void onInput(String value) {
                    viewBinding.moneyTv.setText(value);
                }

                @Override
                public void onConfirm() {
                    // Amounts are checked in order: empty text, then under 0.1. "0.05" is
                    // rejected. "0.1" passes because 0.1f is slightly above the double 0.1.
                    if (StringUtils.isEmpty(viewBinding.moneyTv.getText().toString())) {
                        ToastUtil.showToast("请输入金额");
                    } else if (Float.parseFloat(viewBinding.moneyTv.getText().toString()) < 0.1) {
                        ToastUtil.showToast("金额必须不小于0.1元");
                    } else {
                        // The amount is stored as a double after the float check, so it keeps the
                        // full precision of the typed text.
                        orderBean.money = Double.parseDouble(viewBinding.moneyTv.getText().toString());
                        submitOrder();
                    }
                }
            });
        }
        // When StringUtils.isEmpty returns true for remarks, they are replaced by "", so remarkBean and the text
        // view get a string.
        if (StringUtils.isEmpty(orderBean.remarks)) {
            orderBean.remarks = "";
        }
        remarkBean.type = 2;
        remarkBean.text = orderBean.remarks;
        remarkBean.hint = "请输入备注";

        // Seeded from order_time in seconds. setOrderTime restarts it from today.
        orderCalendar.setTimeInMillis(orderBean.order_time * 1000);
        timePicker = new TimePickDialog(context);
        // The picker opens at the current time, not at orderBean.order_time.
        timePicker.setTime(System.currentTimeMillis() / 1000);
        timePicker.setOnTimeSetListener((day, hour, minute) -> setOrderTime(day, hour, minute));


        typeDialog = new PayTypeDialog(context);
        typeDialog.loadPayTypes(1);
        typeDialog.setOnPayTypeSelectedListener(bean -> onPayTypeChosen(bean));


        viewBinding.moneyTv.setText(orderBean.money + "");
        viewBinding.timeTv.setText(FormatUtils.formatDateTime(orderBean.order_time));
        viewBinding.remarkTv.setText(orderBean.remarks);
        viewBinding.typeTv.setText(orderBean.pay_type_info);
    }

    /**
     * For example, day -1, hour 9 and minute 30 gives yesterday at 09:30. Seconds carry over from
     * the current time, because only hour and minute are set.
     */
    void setOrderTime(int day, int hour, int minute) {
        // The day is an offset from today, as the picker counts it.
        orderCalendar.setTimeInMillis(System.currentTimeMillis());
        orderCalendar.add(Calendar.DAY_OF_MONTH, day);
        orderCalendar.set(Calendar.HOUR_OF_DAY, hour);
        orderCalendar.set(Calendar.MINUTE, minute);
        LogUtils.logInfo(day + "," + hour + ":" + minute + "    " + orderCalendar.getTimeInMillis());
        orderBean.order_time = orderCalendar.getTimeInMillis() / 1000;
        viewBinding.timeTv.setText(FormatUtils.formatDateTime(orderBean.order_time));
    }

    void onPayTypeChosen(PayTypeBean bean) {
        // The bean stores the pay type's value, while the label shows its name.
        orderBean.pay_type = bean.value;
        viewBinding.typeTv.setText(bean.name);
        typeDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_tv:
                submitOrder();
                break;
            case R.id.time_view:
                timePicker.show();
                break;
            case R.id.remark_view:
                ActivityNavigator.navigate(EditInfoActivity.class, ExtraMap.getExtra("editBean", remarkBean));
                break;
            case R.id.type_view:
                typeDialog.show();
                break;
        }
    }


    private void submitOrder() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        // Only an edit sends the id, and it also sends the amount a second time as "price".
        if (!StringUtils.isEmpty(orderBean.id)) {
            params.put("id", orderBean.id);
            params.put("price", orderBean.money);
        }
        params.put("money", orderBean.money);
        params.put("pay_type", orderBean.pay_type);
        // The time is sent as the formatted date-time string, not as epoch seconds.
        params.put("time", FormatUtils.formatDateTime(orderBean.order_time));
        params.put("remarks", orderBean.remarks);
        ApiRequests.getPayUrl(params)
                .subscribe(new HttpResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        progressDialog.dismiss();
                        // An empty id means this was a new order, so the returned string is taken
                        // as the new order's id and opened in the detail screen.
                        if (StringUtils.isEmpty(orderBean.id)) {
                            ToastUtil.showToast("收款成功");
                            Navigator.startActivityWithExtras(CustomDetailActivity.class, ExtraMap.getExtra("id", data));
                        } else {
                            EventBus.getDefault().post(1, "custom_detail");
                        }
                        // The empty map on "time" is posted one second later from the timer, after
                        // onBackPressed has already run.
                        Observable.timer(1l, TimeUnit.SECONDS).subscribe(aLong -> EventBus.getDefault().post(new HashMap<String, Long>(), "time"));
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
