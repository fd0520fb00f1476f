/*
 * Shows the details of one sent message, passed in as the "smsBean" extra, and fetches the numbers
 * it was sent to using the message id. The comma-separated reply is split into the static
 * historyNumbers list, which SmsReceiveActivity also reads. The numbers are then wrapped into
 * lines no wider than the screen width minus 24dp. The resend button is enabled from
 * SmsListActivity.smsEnabled and opens AddSmsActivity with flag 3 and the message text.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.text.TextPaint;
import android.view.View;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.SmsBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.databinding.SmsHistoryBinding;
import com.dallavex.chuanbei.util.DisplayUtils;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.ToastUtil;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * desc :短信历史记录
 */
@Router
public class SmsHistoryActivity extends DataBindingActivity<SmsHistoryBinding> {
    @Extra("smsBean")
    public SmsBean smsBean;

    /**
     * Static and shared: it is cleared and refilled on each successful load, and
     * SmsReceiveActivity reads it to show earlier recipients, so its contents outlive this screen.
     */
    public static ArrayList<String> historyNumbers = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_history;
    }

    @Override
    public void initView() {
        setTitle("发送详情");
        viewBinding.setSmsBean(smsBean);
        setLoadStatusView(this::reload);
        viewBinding.sendTv.setOnClickListener(this::onSendAgainClick);
        // Takes the flag's value at this moment only; the button is not updated if
        // SmsListActivity's status request changes the flag later.
        viewBinding.sendTv.setEnabled(SmsListActivity.smsEnabled);
        loadHistory();
    }

    final void reload(){
        loadHistory();
    }

    final void onSendAgainClick(View v){
        // finish() removes this screen, so going back from AddSmsActivity skips the details page.
        Navigator.startActivityWithExtras(AddSmsActivity.class, ExtraMap.create("flag",3).add("text",smsBean.message).build());
        finish();
    }

    private void loadHistory(){
        loadStatusView.onLoading();
        Map<String,Object> params = new HashMap<>();
        params.put("id",smsBean.id);
        ApiRequests.getSignText(params).subscribe(new HttpResultSubscriber() {
            @Override
            public void onSuccess(Object o) {
                onHistoryLoaded((String) o);
            }

            public void onHistoryLoaded(String text){
                loadStatusView.onLoaded();
                historyNumbers.clear();
                // StringUtils.split drops empty tokens, so "a,,b" gives two numbers and an empty
                // reply gives an empty list.
                historyNumbers.addAll(Arrays.asList(StringUtils.split(text,',')));
                TextPaint Rpaint = viewBinding.receiveTv.getPaint();
                int maxWidth = DisplayUtils.getScreenWidth(context)- DisplayUtils.dpToPx(context,24);
                String line = "";
                String receivedString = "";
                int index = -1;
                // 按屏幕宽度把号码拆成多行
                for(String s : historyNumbers){
                    index++;
                    // Every number except the last gets a trailing comma before it is measured, so
                    // the separator counts toward the line width.
                    if(index != historyNumbers.size()-1){
                        s = s+",";
                    }
                    // If adding s would overflow, the current line is flushed and s starts a new
                    // one. For example, with maxWidth 100 and each entry 40 wide, "a," fits (40),
                    // "b," fits (80), and "c" makes 120, so "a,b," is flushed and line becomes
                    // "c".
                    if(Rpaint.measureText(line + s) > maxWidth){
                        if(StringUtils.isEmpty(receivedString)){
                            receivedString+= line;
                        }else {
                            receivedString+= "\n"+line;
                        }
                    }else {
                        line+=s;
                        continue;
                    }
                    line = s;
                }
                // The loop only flushes on overflow, so the last partial line is still pending
                // here and must be appended.
                if(StringUtils.isEmpty(receivedString)){
                    receivedString+=line;
                }else {
                    receivedString+="\n"+line;
                }
                viewBinding.countTv.setText(historyNumbers.size()+"个");
                viewBinding.receiveTv.setText(receivedString);
            }

            @Override
            public void _onError(String message) {
                loadStatusView.onLoadFailed();
                ToastUtil.showToast(message);
            }
        });
    }
}
