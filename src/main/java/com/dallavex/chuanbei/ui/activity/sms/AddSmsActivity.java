/*
 * Lets the user compose a bulk SMS, pick its recipients and optionally schedule it, and shows a
 * server-computed cost preview before sending. Recipients live in static collections owned by the
 * tag, member, custom-number and history screens, and this activity reads them each time it
 * resumes. Loading is chained: loadSign fetches the signature, then loadSmsPrice fetches the
 * balance, then send(false) requests a preview. The preview is requested again when the date, time
 * or timing switch changes. The same send builds the real request when the submit view passes
 * true, and on success closes the screen after posting "sms_list".
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.EditBean;
import com.dallavex.chuanbei.bean.MemberBean;
import com.dallavex.chuanbei.bean.SignBean;
import com.dallavex.chuanbei.bean.SmsBean;
import com.dallavex.chuanbei.bean.TagBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.databinding.AddSmsBinding;
import com.dallavex.chuanbei.ui.activity.EditInfoActivity;
import com.dallavex.chuanbei.ui.activity.member.MemberActivity;
import com.dallavex.chuanbei.ui.activity.tag.TagListActivity;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.PhoneDialer;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

@Router
public class AddSmsActivity extends DataBindingActivity<AddSmsBinding> {
    /**
     * Optional prefilled message body; when non-empty, initView copies it into editBean and the
     * message views.
     */
    @Extra("text")
    public String text;
    /**
     * Selects which recipient collection initView keeps from the previous screen: 1 keeps tags, 2
     * keeps members, 3 keeps history numbers; any other value clears all three.
     */
    @Extra("flag")
    public int flag;

    /**
     * Set true at the end of initView so that the next onResume skips its own preview request and
     * resets the flag; later resumes always re-preview.
     */
    private boolean fromInit;
    /**
     * Balance returned by the balance request, compared against the preview's total message count
     * to enable or disable the submit view.
     */
    private int smsPrice;
    /**
     * Message being composed; its text is what send posts as "message" and what the preview shows
     * after the signature.
     */
    private EditBean editBean = new EditBean();
    private List<TextView> receiverViews = new ArrayList<>();
    /**
     * Bound to the layout as the switch state; only when it is true does send include
     * "timing_send".
     */
    private ObservableBoolean timingEnabled = new ObservableBoolean(false);
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    /**
     * Scratch calendar for converting between the pickers' fields and scheduledTime; its initial
     * value also seeds both dialogs.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Scheduled send time in epoch seconds, not milliseconds, so every calendar round-trip
     * multiplies or divides by 1000.
     */
    private long scheduledTime;
    /**
     * Null until the first signature response arrives; refreshPreview reads its sign.
     */
    private SignBean signBean;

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

    @Override
    protected void onResume() {
        super.onResume();
        // Branch order matters: the all-members switch wins over any selection, and the
        // placeholder is shown only when all four collections are empty.
        if (SmsReceiveActivity.switchOn.get()) {
            viewBinding.receiveTextView.setText("全部会员");
        } else if (TagListActivity.selectedTags.size() == 0
                && MemberActivity.selectedMembers.size() == 0
                && SmsReceiveActivity.receiverNumbers.size() == 0
                && SmsHistoryActivity.historyNumbers.size() == 0) {
            viewBinding.receiveTextView.setText("未设置任何收件人");
        } else {
            String sms = "已选择" + TagListActivity.selectedTags.size() + "个标签, "
                    + MemberActivity.selectedMembers.size() + "个会员, "
                    + SmsReceiveActivity.receiverNumbers.size() + "个自定义手机";
            // The history count is appended only when non-zero, while the other three counts
            // always appear, even as 0.
            if (SmsHistoryActivity.historyNumbers.size() > 0) {
                sms += ", " + SmsHistoryActivity.historyNumbers.size() + "个上次群发手机号";
            }
            viewBinding.receiveTextView.setText(sms);
        }
        if (!fromInit) {
            send(false);
        }
        fromInit = false;
    }

    @Subscriber
    public void onEvent(EditBean editBean) {
        viewBinding.messageTextView.setText(editBean.text);
        viewBinding.lengthTextView.setText(editBean.text.length() + "/500");
        refreshPreview();
    }

    @Subscriber(tag = "sms_info")
    public void onEvent(Integer event) {
        loadSign();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_sms;
    }

    @Override
    public void initView() {
        setTitle("发送短信");

        // Binding the observable lets the layout follow timingEnabled without manual view updates.
        viewBinding.setSwitchState(timingEnabled);

        editBean.type = 1;

        // Each selection collection is static and shared with the screen that fills it, so stale
        // picks from an earlier compose would otherwise carry over.
        if (flag != 1) {
            TagListActivity.selectedTags.clear();
        }
        if (flag != 2) {
            MemberActivity.selectedMembers.clear();
        }
        if (flag != 3) {
            SmsHistoryActivity.historyNumbers.clear();
        }
        // Custom numbers and the all-members switch are reset on every entry, whatever the flag.
        SmsReceiveActivity.receiverNumbers.clear();
        SmsReceiveActivity.switchOn.set(false);

        if (!StringUtils.isEmpty(text)) {
            editBean.text = text;
            viewBinding.messageTextView.setText(editBean.text);
            viewBinding.lengthTextView.setText(editBean.text.length() + "/500");
        }

        // Starts the schedule at the current time, truncated to whole seconds.
        scheduledTime = System.currentTimeMillis() / 1000;

        // Both dialogs are created once, with the current date and time, and are reused by each
        // click.
        datePickerDialog = new DatePickerDialog(context, this::onDateSet,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePickerDialog = new TimePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog, this::onTimeSet,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);

        viewBinding.toReceiveTextView.setOnClickListener(AddSmsActivity::openReceivers);
        viewBinding.switchLayout.setOnClickListener(this::onTimingToggle);
        viewBinding.messageLayout.setOnClickListener(this::onShowDatePicker);
        viewBinding.peopleLayout.setOnClickListener(this::onShowTimePicker);
        viewBinding.toMessageLayout.setOnClickListener(this::onEditContent);
        viewBinding.buySmsLayout.setOnClickListener(this::onCallService);
        viewBinding.submitTextView.setOnClickListener(this::onSendClick);

        // Set after the setup above so that the onResume following initView does not duplicate the
        // preview the load chain will request.
        fromInit = true;

        // A failed load retries through reload, which restarts the whole chain at loadSign.
        setLoadStatusView(this::reload);
        loadSign();
    }


    /**
     * Keeps the hour and minute already in scheduledTime and replaces only the date, e.g. 14:30 on
     * the old day becomes 14:30 on the picked day.
     */
    final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        calendar.setTimeInMillis(scheduledTime * 1000);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        scheduledTime = calendar.getTimeInMillis() / 1000;
        viewBinding.dateTextView.setText(FormatUtils.formatDate(scheduledTime));
        // Re-previews only when some recipient is set, detected by the receiver text not being the
        // placeholder, and a message exists.
        if (!viewBinding.receiveTextView.getText().toString().equals("未设置任何收件人") && !StringUtils.isEmpty(editBean.text)) {
            send(false);
        }
    }

    /**
     * Mirror of onDateSet: keeps the date and replaces the hour and minute; seconds from the
     * original time remain.
     */
    final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        calendar.setTimeInMillis(scheduledTime * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        scheduledTime = calendar.getTimeInMillis() / 1000;
        viewBinding.timeTextView.setText(FormatUtils.formatHourMinute(scheduledTime));
        if (!viewBinding.receiveTextView.getText().toString().equals("未设置任何收件人") && !StringUtils.isEmpty(editBean.text)) {
            send(false);
        }
    }

    static void openReceivers(View view) {
        Navigator.startActivity(SmsReceiveActivity.class);
    }

    /**
     * Flipping the switch adds or drops "timing_send" from the request, so the preview is
     * refreshed under the same recipient and message checks as the pickers.
     */
    final void onTimingToggle(View view) {
        timingEnabled.set(!timingEnabled.get());
        if (!viewBinding.receiveTextView.getText().toString().equals("未设置任何收件人") && !StringUtils.isEmpty(editBean.text)) {
            send(false);
        }
    }

    final void onShowDatePicker(View view) {
        datePickerDialog.show();
    }

    final void onShowTimePicker(View view) {
        timePickerDialog.show();
    }

    final void onEditContent(View view) {
        Navigator.startActivityWithExtras(EditInfoActivity.class, ExtraMap.getExtra("editBean", editBean));
    }

    final void onCallService(View view) {
        PhoneDialer.call(context, "0000-00000000");
    }

    final void onSendClick(View view) {
        send(true);
    }

    final void reload() {
        loadSign();
    }

    // confirm == false only asks the server for a cost preview; true actually sends
    private void send(final boolean confirm) {
        progressDialog.show();
        // Tags are sent as a comma-joined "tags" value; members, custom numbers and history
        // numbers are merged into one comma-joined "mobile" value.
        Map<String, Object> params = new HashMap<>();
        params.put("all", SmsReceiveActivity.switchOn.get());
        String tagIds = "";
        for (TagBean tag : TagListActivity.selectedTags.values()) {
            tagIds += tag.id + ",";
        }
        // Strips the trailing comma, e.g. tag ids 3 and 7 give "3,7," and then "3,7"; with no tags
        // the key is omitted entirely.
        if (!StringUtils.isEmpty(tagIds)) {
            tagIds = tagIds.substring(0, tagIds.length() - 1);
            params.put("tags", tagIds);
        }
        String mobiles = "";
        for (MemberBean member : MemberActivity.selectedMembers.values()) {
            mobiles += member.mobile + ",";
        }
        for (String s : SmsReceiveActivity.receiverNumbers) {
            mobiles += s + ",";
        }
        for (String s : SmsHistoryActivity.historyNumbers) {
            mobiles += s + ",";
        }
        // Member mobiles come first, then custom numbers, then history numbers, all in one list;
        // when all three are empty "mobile" is left out.
        if (!StringUtils.isEmpty(mobiles)) {
            mobiles = mobiles.substring(0, mobiles.length() - 1);
            params.put("mobile", mobiles);
        }
        params.put("message", editBean.text);
        if (timingEnabled.get()) {
            params.put("timing_send", FormatUtils.formatDay(scheduledTime));
        }
        params.put("confirm", confirm);
        ApiRequests.getSmsInfo(ApiClient.identity(params)).subscribe(new HttpResultSubscriber() {
            @Override
            public void onSuccess(Object o) {
                showSendResult((SmsBean) o);
            }

            public void showSendResult(SmsBean smsBean) {
                progressDialog.dismiss();
                // A confirmed send notifies listeners on the "sms_list" tag and leaves the screen;
                // a preview only updates the summary views.
                if (confirm) {
                    EventBus.getDefault().post(1, "sms_list");
                    onBackPressed();
                } else {
                    viewBinding.peopleTextView.setText(smsBean.mobile + "人");
                    // Integer division with a zero guard, e.g. 10 messages for 4 people shows 2,
                    // and 0 people shows 0 instead of dividing by zero.
                    viewBinding.perTextView.setText((smsBean.mobile == 0 ? 0 : smsBean.sms / smsBean.mobile) + "条/人");
                    // Sending is allowed only when the total fits the balance, e.g. 120 messages
                    // against a balance of 100 disables submit and appends the recharge note.
                    if (smsBean.sms <= smsPrice) {
                        viewBinding.statusTextView.setText("短信合计: " + smsBean.sms + "条");
                        viewBinding.submitTextView.setEnabled(true);
                    } else {
                        viewBinding.statusTextView.setText("短信合计: " + smsBean.sms + "条 (请充值)");
                        viewBinding.submitTextView.setEnabled(false);
                    }
                }
            }

            @Override
            public void _onError(String msg) {
                progressDialog.dismiss();
                // A failed real send only shows a toast and leaves submit enabled, while a failed
                // preview shows the error inline and disables submit.
                if (confirm) {
                    ToastUtil.showToast(msg);
                } else {
                    viewBinding.statusTextView.setText(msg);
                    viewBinding.submitTextView.setEnabled(false);
                }
            }
        });
    }

    private void loadSmsPrice() {
        Map<String, Object> params = new HashMap<>();
        ApiRequests.getTagCount(ApiClient.identity(params)).subscribe(new HttpResultSubscriber() {
            @Override
            public void onSuccess(Object o) {
                showSmsPrice((Integer) o);
            }

            // Finishes the load chain: it stores the balance, requests the first preview and only
            // then marks the screen loaded.
            public void showSmsPrice(Integer smsPrice) {
                AddSmsActivity.this.smsPrice = smsPrice;
                viewBinding.balanceTextView.setText(AddSmsActivity.this.smsPrice + "条");
                send(false);
                loadStatusView.onLoaded();
            }

            @Override
            public void _onError(String msg) {
                loadStatusView.onLoadFailed();
                ToastUtil.showToast(msg);
            }
        });
    }

    private void loadSign() {
        loadStatusView.onLoading();
        Map<String, Object> params = new HashMap<>();
        ApiRequests.getSign(ApiClient.identity(params)).subscribe(new HttpResultSubscriber() {
            @Override
            public void onSuccess(Object o) {
                showSign((SignBean) o);
            }

            public void showSign(SignBean signBean) {
                // A null response is replaced by an empty SignBean, so refreshPreview never reads
                // sign through a null field.
                if (signBean == null) {
                    signBean = new SignBean();
                }
                AddSmsActivity.this.signBean = signBean;
                // Both follow the signature load: the balance request continues the chain and the
                // preview text is rebuilt with the new signature.
                loadSmsPrice();
                refreshPreview();
            }

            @Override
            public void _onError(String msg) {
                loadStatusView.onLoadFailed();
                ToastUtil.showToast(msg);
            }
        });
    }

    private void refreshPreview() {
        StringBuffer sms = new StringBuffer();
        // The signature is wrapped in brackets and put before the message; with no signature the
        // preview is only the message text.
        if (!StringUtils.isEmpty(signBean.sign)) {
            sms.append("【" + signBean.sign + "】");
        }
        sms.append(editBean.text);
        viewBinding.previewTextView.setText(sms.toString());

        // give the preview time to lay out before matching its height
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::adjustPreviewHeight);
    }

    /**
     * Copies the preview's measured height onto the margin view, then requests layout and redraws
     * the parent so the new height takes effect.
     */
    void adjustPreviewHeight(Long aLong) {
        LogUtils.logInfo("" + viewBinding.previewView.getHeight());
        viewBinding.marginView.getLayoutParams().height = viewBinding.previewView.getHeight();
        viewBinding.marginView.requestLayout();
        viewBinding.linearLayout.invalidate();
    }
}
