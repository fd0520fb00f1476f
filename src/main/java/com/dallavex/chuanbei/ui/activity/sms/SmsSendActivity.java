/*
 * Sends an existing message, passed in as the "smsBean" extra, to the members of chosen tags,
 * either now or at a scheduled time. loadTags fetches the tag list on the main thread and renders
 * one chip per tag; tapping a chip flips the tag's selected flag and adds the tag to selectedTags
 * or removes it. The date and time pickers both edit sendTime, stored in epoch seconds, by loading
 * it into a shared Calendar and changing only their own fields. submit checks the selection and
 * the scheduled time, sends the comma-joined tag ids, and on success posts a "sms_list" event so
 * SmsListActivity refreshes before this screen closes.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.databinding.ObservableBoolean;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.api.RxTransformers;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.DLIST;
import com.dallavex.chuanbei.bean.SmsBean;
import com.dallavex.chuanbei.bean.TagBean;
import com.dallavex.chuanbei.databinding.SmsSendBinding;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * desc :发送短信
 */
@Router
public class SmsSendActivity extends DataBindingActivity<SmsSendBinding> {
    @Extra("smsBean")
    public SmsBean smsBean;

    /**
     * Epoch seconds; initView starts it at the current time, and it is sent only when scheduling
     * is switched on.
     */
    private long sendTime;

    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;

    /**
     * Off means send immediately; on means sendTime is validated and sent as timing_send.
     */
    private ObservableBoolean switchOn = new ObservableBoolean(false);
    /**
     * Kept in tap order; the tag ids are joined in this order in submit.
     */
    List<TagBean> selectedTags = new ArrayList<>();

    /**
     * Shared by both pickers, and the dialogs take their initial values from it when they are
     * constructed.
     */
    private Calendar calendar = Calendar.getInstance();

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_send;
    }

    @Override
    public void initView() {
        setTitle("发送短信");
        viewBinding.setSwitchOn(switchOn);
        setLoadStatusView(this::reload);
        sendTime = System.currentTimeMillis()/1000;
        // The date picker starts at today; Calendar.MONTH is zero-based, as the dialog expects.
        datePickerDialog = new DatePickerDialog(context, this::onDateSet, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        // The final true puts the time picker in 24-hour mode.
        timePickerDialog = new TimePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog, this::onTimeSet, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);

        viewBinding.switchLayout.setOnClickListener(this::onTimingToggle);
        viewBinding.dateLayout.setOnClickListener(this::onShowDatePicker);
        viewBinding.timeLayout.setOnClickListener(this::onShowTimePicker);
        viewBinding.submitTv.setOnClickListener(this::onSendClick);
        loadTags();
    }

    final void reload(){
        loadTags();
    }

    final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth){
        // The calendar is reloaded from sendTime so the time chosen earlier is kept: with 14:30
        // already picked, choosing a new date keeps 14:30.
        calendar.setTimeInMillis(sendTime*1000);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH,monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Converted back to seconds so sendTime keeps the same unit as the current-time check in
        // submit.
        sendTime = calendar.getTimeInMillis()/1000;
        viewBinding.dateTv.setText(FormatUtils.formatDate(sendTime));
    }

    final void onTimeSet(TimePicker view, int hourOfDay, int minute){
        // The calendar is reloaded from sendTime so the date chosen earlier is kept and only the
        // hour and minute change.
        calendar.setTimeInMillis(sendTime*1000);
        calendar.set(Calendar.HOUR_OF_DAY,hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        sendTime = calendar.getTimeInMillis()/1000;
        viewBinding.timeTv.setText(FormatUtils.formatHourMinute(sendTime));
    }

    final void onTimingToggle(View v){
        switchOn.set(switchOn.get()?false:true);
    }

    final void onShowDatePicker(View v){
        datePickerDialog.show();
    }

    final void onShowTimePicker(View v){
        timePickerDialog.show();
    }

    final void onSendClick(View v){
        submit();
    }

    private void loadTags(){
        loadStatusView.onLoading();
        Map<String,Object> params = new HashMap<>();
        ApiRequests.getTagList(ApiClient.identity(params)).compose(RxTransformers.mainThreadTransformer()).subscribe(new HttpResultSubscriber() {
            @Override
            public void onSuccess(Object o) {
                onTagsLoaded((DLIST<TagBean>) o);
            }

            public void onTagsLoaded(DLIST<TagBean> tagList){
                loadStatusView.onLoaded();
                // A null or empty list leaves tagLayout as it is; otherwise every chip is rebuilt.
                if(tagList.list!=null && tagList.list.size()>0){
                    viewBinding.tagLayout.removeAllViews();
                    for (TagBean tag : tagList.list) {
                        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_tag_textview, null);
                        textView.setText(tag.name+" "+tag.count);
                        textView.setTextSize(12);
                        // Each chip starts out showing the selected flag that comes with its
                        // TagBean.
                        textView.setSelected(tag.selected.get());
                        textView.setOnClickListener(v -> onTagClicked(tag,textView,v));
                        viewBinding.tagLayout.addView(textView);
                    }
                }
            }

            final void onTagClicked(TagBean bean,TextView tv,View view){
                // The flag, the chip's selected state and selectedTags are all changed together so
                // the three stay in step.
                bean.selected.set(bean.selected.get()?false:true);
                tv.setSelected(bean.selected.get());
                if(bean.selected.get()){
                    selectedTags.add(bean);
                }else {
                    selectedTags.remove(bean);
                }
            }

            @Override
            public void _onError(String message) {
                loadStatusView.onLoadFailed();
                ToastUtil.showToast(message);
            }
        });
    }

    private void submit(){
        // At least one tag is required; this also guarantees the trailing-comma strip below has a
        // character to remove.
        if(selectedTags.size()==0){
            ToastUtil.showToast("请选择标签");
        }else if(switchOn.get() && sendTime < System.currentTimeMillis()/1000){
            ToastUtil.showToast("发送时间不能小于当前时间");
        }else {
            String tags = "";
            for(TagBean tag : selectedTags){
                tags+=(tag.id+",");
            }
            // Removes the final comma, so ids 3 and 7 become "3,7," and then "3,7".
            tags = tags.substring(0,tags.length()-1);
            Map<String,Object> params = new HashMap<>();
            params.put("id",smsBean.id);
            params.put("tags",tags);
            if(switchOn.get()){
                // FormatUtils.formatDay formats the chosen time for the request, and this
                // parameter is added only for scheduled sends.
                params.put("timing_send",FormatUtils.formatDay(sendTime));
            }
            ApiRequests.getSmsInfo(ApiClient.identity(params)).subscribe(new HttpResultSubscriber() {
                @Override
                public void onSuccess(Object o) {
                    onSendSuccess((SmsBean) o);
                }

                public void onSendSuccess(SmsBean smsBean){
                    progressDialog.dismiss();
                    // The "sms_list" tag matches the subscriber in SmsListActivity, which ignores
                    // the payload 1 and refreshes its list.
                    EventBus.getDefault().post(1,"sms_list");
                    ToastUtil.showToast("发送成功");
                    SmsSendActivity.this.finish();
                }

                @Override
                public void _onError(String message) {
                    progressDialog.dismiss();
                    ToastUtil.showToast(message);
                }
            });
        }
    }
}
