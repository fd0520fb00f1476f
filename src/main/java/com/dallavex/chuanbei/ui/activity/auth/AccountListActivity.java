/*
 * Lists sub-accounts and runs actions on one account from a bottom menu. An "accountItem" event
 * stores selectedAccount, relabels menu entry 0 as disable or enable with the member's name, and
 * shows the menu. The entries map by position to toggleStatus, dialing the member's mobile,
 * opening AccountEditActivity with the account, and deleteAccount after a confirmation. The add
 * action opens AccountEditActivity with a null account, and that screen's "accountList" post
 * reloads this list. Event delivery lasts from onCreate to onDestroy.
 */
package com.dallavex.chuanbei.ui.activity.auth;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import com.api.ActivityNavigator;
import com.api.ApiRequests;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.AccountBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.databinding.AccountListBinding;
import com.dallavex.chuanbei.ui.dialog.BottomListDialog;
import com.dallavex.chuanbei.util.PhoneDialer;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Router
public class AccountListActivity extends DataBindingActivity<AccountListBinding> {

    /**
     * Built once in initView. Its entry positions must match the cases in handleMenuItem.
     */
    private BottomListDialog popupMenu;
    /**
     * Set by every accountItem event before the menu is shown. The toggle, call, edit and delete
     * actions all act on it.
     */
    private AccountBean selectedAccount;
    /**
     * The order matters: an entry's index is the which value that handleMenuItem receives.
     */
    private List<String> menuItems = new ArrayList<>();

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
     * Keeps the tapped account for the menu actions and rewrites item 0 to match its status. The
     * label appends truename, or nickname when StringUtils.isEmpty holds for truename. popupMenu is created in
     * initView, so this relies on initView having run.
     */
    @Subscriber(tag = "accountItem")
    public void onEvent(AccountBean selectedAccount) {
        this.selectedAccount = selectedAccount;
        if (selectedAccount.status) {
            popupMenu.setItemText(0, "禁用该账号 " + (StringUtils.isEmpty(selectedAccount.member.truename) ? selectedAccount.member.nickname : selectedAccount.member.truename));
        } else {
            popupMenu.setItemText(0, "启用该账号 " + (StringUtils.isEmpty(selectedAccount.member.truename) ? selectedAccount.member.nickname : selectedAccount.member.truename));
        }
        popupMenu.show();
    }

    @Subscriber(tag = "accountList")
    public void onEvent(Integer action) {
        // The Integer value is ignored, and any post with this tag reloads the list from the data
        // source.
        viewBinding.recyclerView.refresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                // Passing null as the account makes AccountEditActivity take its add path.
                ActivityNavigator.navigate(AccountEditActivity.class, ExtraMap.getExtra("account", null));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_list;
    }

    @Override
    public void initView() {
        setTitle("账号列表");
        popupMenu = new BottomListDialog(context);
        // Only placeholder text. onEvent rewrites entry 0 with "enable" or "disable" and the
        // member's name for each tapped account.
        menuItems.add("禁用该账号");
        menuItems.add("呼叫");
        menuItems.add("编辑");
        menuItems.add("删除");
        popupMenu.setItems(menuItems, this::handleMenuItem);
        // The list is served by the AccountListDataSource singleton, and loading starts at the
        // first page.
        viewBinding.recyclerView.getPresenter().setRepository(AccountListDataSource.getInstance()).loadNextPage();
    }

    private void handleMenuItem(Dialog dialog, int which) {
        // which is the position of the tapped entry in menuItems.
        switch (which) {
            case 0:
                toggleStatus();
                break;
            case 1:
                PhoneDialer.call(context, selectedAccount.member.mobile);
                break;
            case 2:
                ActivityNavigator.navigate(AccountEditActivity.class, ExtraMap.getExtra("account", selectedAccount));
                break;
            case 3:
                // The delete request is sent only from the positive button. The negative button
                // just closes the dialog.
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("确定要删除该账号吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", this::onDeleteConfirmed)
                        .show();
                break;
        }
    }
    /**
     * Its parameters match DialogInterface.OnClickListener, so it can be passed as the
     * positive-button handler.
     */
    void onDeleteConfirmed(DialogInterface dialog, int which) {
        deleteAccount();
    }
    private void toggleStatus() {
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("id", selectedAccount.id);
        // The inverted status is sent. The local flag flips only in onSuccess, so a failed request
        // leaves the row as it was. For example, status true sends false, and after success the
        // account shows as disabled.
        param.put("status", !selectedAccount.status);
        ApiRequests.bindDevice(ApiClient.identity(param))
                .subscribe(new HttpResultSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        progressDialog.dismiss();
                        selectedAccount.status = !selectedAccount.status;
                        // The whole adapter is redrawn so the rows reflect the flipped status.
                        viewBinding.recyclerView.getAdapter().notifyDataSetChanged();
                        ToastUtil.showToast("操作成功");
                    }

                    @Override
                    public void _onError(String message) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(message);
                    }
                });
    }

    private void deleteAccount() {
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("id", selectedAccount.id);
        ApiRequests.unbindDevice(ApiClient.identity(param))
                .subscribe(new HttpResultSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        progressDialog.dismiss();
                        // After a delete the list is reloaded from the server instead of the row
                        // being removed locally.
                        viewBinding.recyclerView.refresh();
                        ToastUtil.showToast("操作成功");
                    }

                    @Override
                    public void _onError(String message) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(message);
                    }
                });
    }
}
