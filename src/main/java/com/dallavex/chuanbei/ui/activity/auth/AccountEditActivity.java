/*
 * Adds or edits a sub-account by binding a member, found by mobile number, to one permission group
 * and submitting the pair. initView picks add or edit mode from whether the account extra is null,
 * shows the account as the list header, and loads the groups through fetchAccountList, whose
 * parseAccountList keeps them and preselects the stored group. Two EventBus tags drive the rest
 * while the screen is registered between onCreate and onDestroy: "authGroup" moves the selection
 * and sets store_auth_id, and "search" looks up a member and fills the member fields. save checks
 * both ids, and on success it posts "accountList" and finishes.
 */
package com.dallavex.chuanbei.ui.activity.auth;

import android.os.Bundle;
import android.view.View;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResult;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.AccountBean;
import com.dallavex.chuanbei.bean.AuthGroupBean;
import com.dallavex.chuanbei.bean.Data;
import com.dallavex.chuanbei.bean.UserInfoBean;
import com.dallavex.chuanbei.databinding.AccountEditBinding;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;

@Router
public class AccountEditActivity extends DataBindingActivity<AccountEditBinding> {

    /**
     * A null extra means add mode, and initView replaces it with a new AccountBean. The same
     * object is the list header and is changed in place by the selection handler and the member
     * lookup.
     */
    @Extra("account")
    public AccountBean account;

    /**
     * Position in authGroups of the group currently marked, or -1 when none is marked. The
     * selection handler uses it to clear the old flag before setting the new one.
     */
    private int selectedIndex = -1;
    private List<AuthGroupBean> authGroups = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what delivers the "authGroup" and "search" posts to the two onEvent
        // methods. It lasts until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "authGroup")
    public void onEvent(AuthGroupBean authGroupBean) {
        // For example, with group 2 marked, a tap on group 5 clears 2, marks 5 and leaves
        // selectedIndex at 5. If indexOf finds no match, selectedIndex goes back to -1, and the
        // next tap clears nothing.
        if (selectedIndex != -1) {
            authGroups.get(selectedIndex).selected.set(false);
        }
        authGroupBean.selected.set(true);
        selectedIndex = authGroups.indexOf(authGroupBean);
        // store_auth_id is the value save requires and sends as auth_id.
        account.store_auth_id = authGroupBean.id;
    }

    @Subscriber(tag = "search")
    public void onEvent(String userId) {
        // The posted string is used as the mobile number for the lookup.
        searchMember(userId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_account_edit;
    }

    @Override
    public void initView() {
        if (account == null) {
            account = new AccountBean();
            setTitle("添加子账号");
        } else {
            setTitle("编辑子账号");
        }
        // Because the account is the header item, the notifyDataSetChanged after a member lookup
        // redraws it with the new member fields.
        viewBinding.trecyclerview.addHeaderItem(account);
        // The presenter calls fetchAccountList with its request map and loads the first page.
        viewBinding.trecyclerview.getPresenter().setRepository(this::fetchAccountList).loadNextPage();
        viewBinding.submitTv.setOnClickListener(this::onSaveClick);
    }

    private Observable<Object> fetchAccountList(HashMap<String, Object> identity) {
        // Each response passes through parseAccountList before the presenter gets it. The result
        // itself is returned unchanged.
        return ApiRequests.saveColor(identity)
                .map(this::parseAccountList);
    }

    private Object parseAccountList(Object o) {
        HttpResult<Data<AuthGroupBean>> result = (HttpResult<Data<AuthGroupBean>>) o;
        if (result.ret == ApiClient.CODE_OK) {
            // This replaces the list that the authGroup handler indexes into, so selectedIndex is
            // reset below only in edit mode.
            authGroups = result.data.list;
            // Preselection uses the same StringUtils.isEmpty check on account.id that save() uses to decide
            // whether to send an id. selectedIndex ends at the last matching group.
            if (!StringUtils.isEmpty(account.id) && authGroups != null) {
                for (int i = 0; i < authGroups.size(); i ++) {
                    AuthGroupBean bean = authGroups.get(i);
                    // Each group's flag is set from whether its id equals the account's
                    // store_auth_id, so groups that don't match end up cleared.
                    bean.selected.set(account.store_auth_id.equals(bean.id));
                    if (bean.selected.get()) {
                        selectedIndex = i;
                    }
                }
            }
        }
        return result;
    }

    private void onSaveClick(View view) {
        save();
    }

    private void searchMember(String mobile) {
        // Both callbacks dismiss the dialog.
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        ApiRequests.getAccountInfo(ApiClient.identity(param))
                .subscribe(new HttpResultSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        onMemberLoaded((UserInfoBean) data);
                    }

                    @Override
                    public void _onError(String message) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(message);
                    }

                    public void onMemberLoaded(UserInfoBean member) {
                        progressDialog.dismiss();
                        // The number that was searched for is written onto the member.
                        member.mobile = mobile;
                        account.member = member;
                        // member_id is the second field save requires. status is copied from the
                        // member as well.
                        account.member_id = member.id;
                        account.status = member.status;
                        viewBinding.trecyclerview.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    private void save() {
        // The group is checked before the member, so when both are missing only the group message
        // shows.
        if (StringUtils.isEmpty(account.store_auth_id)) {
            ToastUtil.showToast("请选择权限组");
            return;
        }
        if (StringUtils.isEmpty(account.member_id)) {
            ToastUtil.showToast("请输入要绑定的账户");
            return;
        }
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        // id is added only under the StringUtils.isEmpty check. Otherwise the request carries just member_id and
        // auth_id.
        if (!StringUtils.isEmpty(account.id)) {
            param.put("id", account.id);
        }
        param.put("member_id", account.member_id);
        param.put("auth_id", account.store_auth_id);
        ApiRequests.updateDevice(ApiClient.identity(param))
                .subscribe(new HttpResultSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        progressDialog.dismiss();
                        ToastUtil.showToast("操作成功");
                        // The payload 0 is not read. AccountListActivity refreshes its list on
                        // this tag.
                        EventBus.getDefault().post(0, "accountList");
                        finish();
                    }

                    @Override
                    public void _onError(String message) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(message);
                    }
                });
    }
}
