/*
 * Shows every permission item under its group header, together with a name field, and submits the
 * checked items as a permission group. In add mode the items load at once. In edit mode loadAuth
 * fetches the group first, and only onAuthLoaded starts the item load, because buildAuthList reads
 * authBean to mark items. buildAuthList flattens the server's groups into header rows followed by
 * their child rows and keeps the raw groups in authItems, which saveAuth walks to collect the
 * checked names. The options entry opens a bottom menu to save or, in edit mode, delete. In edit
 * mode that entry appears only once the loaded group turns out not to be is_all.
 */
package com.dallavex.chuanbei.ui.activity.auth;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResult;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.AuthBean;
import com.dallavex.chuanbei.bean.AuthItemBean;
import com.dallavex.chuanbei.bean.Data;
import com.dallavex.chuanbei.bean.PageBean;
import com.dallavex.chuanbei.databinding.ActivityAuthEditBinding;
import com.dallavex.chuanbei.ui.dialog.BottomListDialog;
import com.dallavex.chuanbei.ui.view.ItemConfig;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.simple.eventbus.EventBus;

import rx.Observable;

/**
 * Creates or edits a permission group. When StringUtils.isEmpty holds for authId it adds; otherwise it loads the
 * group first and also offers delete.
 */
@Router
public class AuthEditActivity extends DataBindingActivity<ActivityAuthEditBinding> {

    /**
     * Besides choosing the mode, it is sent as id when loading, saving and deleting.
     */
    @Extra("id")
    public String authId;

    /**
     * Entry 0 is save. Entry 1, delete, is added only in edit mode.
     */
    private BottomListDialog actionMenu;
    private List<String> menuItems = new ArrayList<>();
    /**
     * Raw groups from the last item load, each with its api children. saveAuth reads the selection
     * flags from these objects.
     */
    private List<AuthItemBean> authItems = new ArrayList<>();
    /**
     * Null until loadAuth succeeds. In edit mode buildAuthList dereferences it, so items must not
     * load before it is set.
     */
    private AuthBean authBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_edit;
    }

    @Override
    public void initView() {
        // The repository is wired here, but the first page is requested later: immediately in add
        // mode, and from onAuthLoaded in edit mode.
        ItemConfig itemConfig = AuthItemKeyMapper.getInstance();
        (viewBinding.recyclerView)
                .addFooterItem((Object) null)
                .addItemConfig(itemConfig)
                .getPresenter()
                .setRepository(this::loadAuthItems);
        if (StringUtils.isEmpty(authId)) {
            setTitle("添加权限组");
            menuItems.add("保存权限组");
            viewBinding.recyclerView.getPresenter().loadNextPage();
        } else {
            setTitle("编辑权限组");
            menuItems.add("保存权限组");
            menuItems.add("删除权限组");
            setLoadStatusView(AuthEditRefreshListener.create(this));
            loadAuth();
        }
        actionMenu = new BottomListDialog(context);
        actionMenu.setItems(menuItems, this::handleMenuItem);

    }

    // Group rows carry an api list, their child rows do not
    static int itemLayoutFor(AuthItemBean item) {
        return item.api == null ? R.layout.item_auth_item : R.layout.item_auth_title;
    }

    private Observable<?> loadAuthItems(HashMap<String, Object> param) {
        return requestAuthItems(param);
    }

    /**
     * A refresh reloads the group detail, and its success in turn reloads the items.
     */
    final void refresh() {
        loadAuth();
    }

    void handleMenuItem(Dialog dialog, int which) {
        // which is the entry's index in menuItems.
        switch (which) {
            case 0:
                saveAuth();
                break;
            case 1:
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("确定要删除该权限组吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", this::onDeleteConfirmed)
                        .show();
                break;
        }
    }

    void onDeleteConfirmed(DialogInterface dialog, int which) {
        deleteAuth();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_set, menu);
        if (!StringUtils.isEmpty(authId)) {
            // In edit mode the entry starts hidden, and onPrepareOptionsMenu reveals it once
            // authBean is loaded.
            menu.findItem(R.id.action_set).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_set:
                actionMenu.show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // For an is_all group the entry stays hidden, so such a group can be neither saved nor
        // deleted from this screen.
        if (authBean != null && !authBean.is_all) {
            menu.findItem(R.id.action_set).setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    Observable<HttpResult<Data<AuthItemBean>>> requestAuthItems(Map<String, Object> param) {
        // The map turns the flat group reply into the paged Data shape the presenter expects.
        return ApiRequests.getAuthItems(ApiClient.identity(param))
                .map(this::buildAuthList);
    }

    HttpResult<Data<AuthItemBean>> buildAuthList(HttpResult<List<AuthItemBean>> data) {
        this.authItems = data.data;
        ArrayList<AuthItemBean> list = new ArrayList<>();
        PageBean pageBean = new PageBean();
        // The whole list arrives in one response, so the result is marked as having no further
        // page.
        pageBean.hasmore = false;
        for (AuthItemBean authGroup : data.data) {
            list.add(authGroup);
            // Each header row is followed by its api children. For example, A{a1,a2} and B{b1}
            // become [A,a1,a2,B,b1]. In edit mode every item of an is_all group gets must, and
            // otherwise an item is checked when its name is listed under its group's name in
            // authBean.auth.
            for (AuthItemBean item : authGroup.api) {
                if (!StringUtils.isEmpty(authId)) {
                    if (authBean.is_all) {

                        item.must = true;
                    } else {
                        if (authBean.auth.get(authGroup.name) != null && authBean.auth.get(authGroup.name).contains(item.name)) {
                            item.selected.set(true);
                        }
                    }
                }
                list.add(item);
            }
            // The last row added for each group is flagged last: a2 and b1 in the example above.
            // For a group with no api items, this flag falls on the header itself.
            list.get(list.size() - 1).last = true;
        }
        Data<AuthItemBean> data1 = new Data<>();
        data1.list = list;
        data1.page = pageBean;
        HttpResult<Data<AuthItemBean>> result = new HttpResult<>();
        result.data = data1;
        // ret and msg are copied from the server reply, so the caller's success check sees the
        // real outcome.
        result.ret = data.ret;
        result.msg = data.msg;
        return result;
    }

    private void loadAuth() {
        loadStatusView.onLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("id", authId);
        ApiRequests.getAuthDetail(ApiClient.identity(param)).subscribe(new HttpResultSubscriber() {
            @Override
            public void onSuccess(Object data) {
                onAuthLoaded((AuthBean) data);
            }

            @Override
            public void _onError(String message) {
                loadStatusView.onLoadFailed();
                ToastUtil.showToast(message);
            }

            public void onAuthLoaded(AuthBean auth) {
                loadStatusView.onLoaded();
                authBean = auth;
                // This triggers onPrepareOptionsMenu, which can now read authBean.is_all.
                invalidateOptionsMenu();
                viewBinding.authNameEt.setText(authBean.name);
                // Places the cursor at the end of the loaded name.
                viewBinding.authNameEt.setSelection(authBean.name.length());
                // The items load only at this point, so buildAuthList can mark them from authBean.
                viewBinding.recyclerView.getPresenter().loadNextPage();
            }
        });
    }

    private void saveAuth() {
        // The name is required. Selecting no items is allowed and sends an empty map.
        if (StringUtils.isEmpty(viewBinding.authNameEt.getText().toString())) {
            ToastUtil.showToast("请输入权限组名称");
            return;
        }
        progressDialog.show();
        // Only selected items are sent, grouped by group name, and groups with nothing selected
        // are left out. With just a1 of group A checked the map is {A: [a1]}, passed as "auth"
        // through ApiClient's gson.toJson.
        Map<String, List<String>> auth = new HashMap<>();
        for (AuthItemBean authGroup : authItems) {
            List<String> items = new ArrayList<>();
            for (AuthItemBean item : authGroup.api) {
                if (item.selected.get()) {
                    items.add(item.name);
                }
            }
            if (items.size() > 0) {
                auth.put(authGroup.name, items);
            }
        }
        Map<String, Object> param = new HashMap<>();
        if (!StringUtils.isEmpty(authId)) {
            param.put("id", authId);
        }
        // The map is sent as one JSON string, not as nested parameters.
        param.put("auth", ApiClient.getInstance().gson.toJson(auth));
        param.put("name", viewBinding.authNameEt.getText().toString());
        ApiRequests.submitAuth(ApiClient.identity(param))
                .subscribe(new HttpResultSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        progressDialog.dismiss();
                        ToastUtil.showToast("操作成功");
                        // Only a newly added group posts "auth" and closes the screen. After an
                        // edit the screen stays open and posts nothing.
                        if (StringUtils.isEmpty(authId)) {
                            EventBus.getDefault().post(0, "auth");
                            finish();
                        }
                    }

                    @Override
                    public void _onError(String message) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(message);
                    }
                });
    }

    private void deleteAuth() {
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        // The same id that loadAuth used identifies the group to remove.
        param.put("id", authId);
        ApiRequests.cancelAuth(ApiClient.identity(param))
                .subscribe(new HttpResultSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        progressDialog.dismiss();
                        ToastUtil.showToast("操作成功");
                        // Unlike save, delete always posts "auth" and closes the screen.
                        EventBus.getDefault().post(0, "auth");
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
