/*
 * Edits a member's remark fields (name, birthday, gender, ID card and details) and sends them to
 * the server. initView makes sure memberInfo has a remark object, fills the form from it, and
 * wires two dialogs that write birthday and gender straight into that object. The details text is
 * edited on EditInfoActivity, and onEvent takes the new text from any EditBean delivered on the
 * bus. That is why the activity registers with EventBus in onCreate and unregisters in onDestroy.
 * The save menu item calls saveRemark, which copies the text fields into the remark, sends them
 * with ApiRequests.addMember and, on success, broadcasts the remark and closes.
 */
package com.dallavex.chuanbei.ui.activity.member;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.api.ActivityNavigator;
import com.api.ApiRequests;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.EditBean;
import com.dallavex.chuanbei.bean.RemarkBean;
import com.dallavex.chuanbei.bean.UserInfoBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.databinding.ActivityMemberRemarkBinding;
import com.dallavex.chuanbei.ui.activity.EditInfoActivity;
import com.dallavex.chuanbei.ui.dialog.BottomListDialog;
import com.dallavex.chuanbei.ui.dialog.DatePickDialog;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.ToastUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Router
public class MemberRemarkActivity extends DataBindingActivity<ActivityMemberRemarkBinding> implements View.OnClickListener {

    @Extra("memberInfo")
    public UserInfoBean memberInfo;
    /**
     * This is the same object as memberInfo.remark, so changes made here also change the member
     * info that was passed in.
     */
    public RemarkBean remark;
    private DatePickDialog birthdayDialog;
    private BottomListDialog genderDialog;
    /**
     * Starts at the current time. The date dialog changes only year, month and day, so the time of
     * day stays as it was at creation.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Extras for the details editor; its text is set once in initView from the remark's details.
     */
    private EditBean editBean = new EditBean();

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

    @Subscriber
    public void onEvent(EditBean editBean) {
        remark.details = editBean.text;
        viewBinding.detailsTv.setText(remark.details);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                saveRemark();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_remark;
    }

    @Override
    public void initView() {
        setTitle("会员备注");

        // A member without a remark gets a new one with empty details, so remark itself is never
        // null afterwards.
        if (memberInfo.remark == null) {
            memberInfo.remark = new RemarkBean();
            memberInfo.remark.details = "";
        }
        remark = memberInfo.remark;

        viewBinding.setClickListener(this);

        editBean.type = 2;
        editBean.text = remark.details;
        editBean.hint = "请输入备注信息";
        birthdayDialog = new DatePickDialog(context);
        birthdayDialog.setTimeMillis(-2209017600L);
        if (!StringUtils.isEmpty(remark.birthday)) {
            try {
                // The dialog works in seconds: parse gives milliseconds, which are divided by
                // 1000. An unparsable birthday is only logged, and the dialog keeps its initial
                // value.
                birthdayDialog.setSelectedDate(FormatUtils.dateFormat.parse(remark.birthday).getTime() / 1000);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        birthdayDialog.setOnDateSetListener((year, month, day) -> {
            calendar.set(year, month, day);
            // Converted to seconds for formatDate, the same unit used for setSelectedDate.
            remark.birthday = FormatUtils.formatDate(calendar.getTimeInMillis() / 1000);
            viewBinding.birthdayTv.setText(remark.birthday);
        });

        genderDialog = new BottomListDialog(context);
        List<String> items = new ArrayList<>();
        items.add("未知");
        items.add("男");
        items.add("女");
        // The list position becomes the stored sex code: 0 未知, 1 男, 2 女. This matches the mapping
        // used below when filling the form.
        genderDialog.setItems(items, (dg, which) -> {
            viewBinding.genderTv.setText(items.get(which));
            remark.sex = which;
        });

        viewBinding.nameEt.setText(remark.name);
        viewBinding.birthdayTv.setText(remark.birthday);
        // Only codes 1 and 2 set text; 0 or any other value leaves the layout's default gender
        // text.
        if (remark.sex == 1) {
            viewBinding.genderTv.setText("男");
        } else if (remark.sex == 2) {
            viewBinding.genderTv.setText("女");
        }
        viewBinding.idcardEt.setText(remark.idcard);
        viewBinding.detailsTv.setText(remark.details);
    }

    private void saveRemark() {
        // The progress dialog is dismissed in both request callbacks below.
        progressDialog.show();

        // These values are copied into remark before the request, so the in-memory remark holds
        // them even if the request fails.
        remark.name = viewBinding.nameEt.getText().toString();
        remark.idcard = viewBinding.idcardEt.getText().toString();
        // 请求服务器
        Map<String, Object> params = new HashMap<>();
        params.put("id", memberInfo.id);
        params.put("name", viewBinding.nameEt.getText().toString());
        // Birthday is read from the displayed text, which is either the stored birthday or the one
        // last picked in the dialog.
        params.put("birthday", viewBinding.birthdayTv.getText().toString());
        params.put("sex", remark.sex);
        params.put("idcard", viewBinding.idcardEt.getText().toString());
        params.put("details", remark.details);
        ApiRequests.addMember(params).subscribe(new HttpResultSubscriber<Object>() {
            @Override
            public void onSuccess(Object object) {
                progressDialog.dismiss();
                // Posts the updated remark under the tag member_remark for other screens, then
                // leaves this one.
                EventBus.getDefault().post(remark, "member_remark");
                onBackPressed();
            }

            @Override
            public void _onError(String msg) {
                progressDialog.dismiss();
                ToastUtil.showToast(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches taps from the bound layout by view id; ids not listed are ignored.
        switch (v.getId()) {
            case R.id.clear_name_img:
                viewBinding.nameEt.setText("");
                break;
            case R.id.birthday_view:
                birthdayDialog.show();
                break;
            case R.id.gender_view:
                genderDialog.show();
                break;
            case R.id.clear_idcard_img:
                viewBinding.idcardEt.setText("");
                break;
            case R.id.edit_details_tv:
                // Opens the details editor with editBean; the edited text comes back through
                // onEvent.
                ActivityNavigator.navigate(EditInfoActivity.class, ExtraMap.getExtra("editBean", editBean));
                break;
        }
    }
}
