/*
 * Screen that fills an edit field with the "sign" extra and saves whatever the user enters. When a
 * view with id submit_tv is clicked, the text is checked, then sent under key "name" through
 * ApiClient.identity to ApiRequests.saveSign while a progress dialog is shown. On success the
 * screen posts event 1 tagged "sms_info" and closes; on failure it shows the error and stays open.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.view.View;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.databinding.SmsSignBinding;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

@Router
public class SmsSignActivity extends DataBindingActivity<SmsSignBinding> implements View.OnClickListener {

    @Extra("sign")
    public String sign;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_sign;
    }

    @Override
    public void initView() {
        setTitle("短信签名");
        viewBinding.setListener(this);

        viewBinding.signEt.setText(sign);
    }

    @Override
    public void onClick(View v) {
        // Only submit_tv is handled; clicks on any other view this listener receives do nothing.
        switch (v.getId()){
            case R.id.submit_tv:
                submitSign();
                break;
        }
    }

    private void submitSign() {
        // StringUtils.isEmpty does not trim, so whitespace-only input passes this check and is
        // sent.
        if (org.apache.commons.lang3.StringUtils.isEmpty(viewBinding.signEt.getText().toString())){
            ToastUtil.showToast("请输入签名");
            return;
        }
        // Both callbacks dismiss this dialog, so it closes whether the save succeeds or fails.
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("name", viewBinding.signEt.getText().toString());
        ApiRequests.saveSign(ApiClient.identity(param)).subscribe(new HttpResultSubscriber<Object>() {
            @Override
            public void onSuccess(Object object) {
                progressDialog.dismiss();
                ToastUtil.showToast("操作成功");
                // Posted before finish() so subscribers tagged "sms_info" receive event 1 even as
                // this screen closes.
                EventBus.getDefault().post(1, "sms_info");
                finish();
            }

            @Override
            public void _onError(String error) {
                progressDialog.dismiss();
                ToastUtil.showToast(error);
            }
        });
    }
}
