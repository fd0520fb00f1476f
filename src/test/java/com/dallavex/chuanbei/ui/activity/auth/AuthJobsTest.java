/*
 * Tests permission groups and sub-accounts as an owner reaches them from the Mine tab. Each test
 * logs in through home, whose limited Default.Auth still grants Auth Lists, and opens the
 * permission hub. From the hub it opens either the group list or the account list, with canned
 * replies queued before each screen asks. Group changes are saved through a toolbar menu and a
 * dialog option; account actions go through a dialog opened by tapping a row. Each successful
 * change is checked by the fields sent and by the list being fetched a second time.
 */
package com.dallavex.chuanbei.ui.activity.auth;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dallavex.chuanbei.AppTestBase;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.activity.MainActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuthJobsTest extends AppTestBase {
    /**
     * Two groups; the second has status false and so must carry the disabled mark.
     */
    private static final String GROUPS = "{\"page\":{\"total\":2,\"hasmore\":false},\"list\":["
            + "{\"id\":\"1\",\"name\":\"店长\",\"status\":true,\"is_default\":true},"
            + "{\"id\":\"2\",\"name\":\"收银\",\"status\":false}]}";
    /**
     * Two permission sections: Order, with a must item Lists and an optional Refund, and Member,
     * with one Lists item. The editor shows each section header followed by its items: row 0
     * Order, 1 Order Lists, 2 Refund, 3 Member, 4 Member Lists.
     */
    private static final String ITEMS = "[{\"name\":\"Order\",\"title\":\"订单\",\"api\":[{\"name\":\"Lists\",\"title\":\"订单列表\",\"must\":true},"
            + "{\"name\":\"Refund\",\"title\":\"退款\"}]},{\"name\":\"Member\",\"title\":\"会员\",\"api\":[{\"name\":\"Lists\",\"title\":\"会员列表\"}]}]";

    @Test
    public void openTheGroupsFromMineAndCreateOne() {
        AuthGroupActivity groups = openGroups();
        assertEquals(2, list(groups).getAdapter().getItemCount());
        // only the switched-off group is marked
        assertNull(findText(rowOf(groups, 0), "已禁用"));
        assertNotNull(findText(rowOf(groups, 1), "已禁用"));

        backend.answer("Auth.Lists", ITEMS);
        menu(groups, R.id.action_add);
        AuthEditActivity edit = next(AuthEditActivity.class);
        assertEquals("添加权限组", text(edit, R.id.title_tv));
        // 2 section headers plus 3 items gives 5 rows.
        assertEquals(5, list(edit).getAdapter().getItemCount());

        // Saving with an empty name is refused with a toast before any request is made.
        save(edit);
        assertEquals("请输入权限组名称", toast());
        assertNull(backend.last("Auth.Set"));

        // a "must" item stays on when tapped
        clickRow(list(edit), 1);
        // Row 1 is the must item, already on and kept on; row 4 turns Member Lists on.
        clickRow(list(edit), 4);
        type(edit, R.id.auth_name_et, "收银员");
        backend.answer("Auth.Set", "null");
        save(edit);
        Map<String, String> sent = backend.last("Auth.Set");
        assertNull(sent.get("id"));
        assertEquals("收银员", sent.get("name"));
        // auth is sent as JSON text. Parsed by Gson, it must equal one list per section with
        // Refund absent; map and list equality ignore the concrete classes.
        assertEquals(auth("Order", "Lists", "Member", "Lists"), new Gson().fromJson(sent.get("auth"), Map.class));
        assertEquals("操作成功", toast());
        assertTrue(edit.isFinishing());
        // A second Auth.Group call means the group list reloaded after the save.
        assertEquals(2, backend.calls("Auth.Group").size());
    }

    @Test
    public void editAGroupThenDeleteIt() {
        AuthGroupActivity groups = openGroups();
        // The stored group has only Refund on.
        backend.answer("Auth.Info", "{\"id\":\"2\",\"name\":\"收银\",\"is_all\":false,\"auth\":{\"Order\":[\"Refund\"]}}")
                .answer("Auth.Lists", ITEMS);
        clickRow(list(groups), 1);
        AuthEditActivity edit = next(AuthEditActivity.class);
        assertEquals("2", backend.last("Auth.Info").get("id"));
        assertEquals("编辑权限组", text(edit, R.id.title_tv));
        assertEquals("收银", text(edit, R.id.auth_name_et));

        // the stored item was on; switch it off and save
        clickRow(list(edit), 2);
        // Row 2 is Refund, now switched off. The saved auth still holds the must item Lists,
        // although the stored group lacked it.
        backend.answer("Auth.Set", "null");
        save(edit);
        Map<String, String> sent = backend.last("Auth.Set");
        assertEquals("2", sent.get("id"));
        assertEquals(auth("Order", "Lists"), new Gson().fromJson(sent.get("auth"), Map.class));
        // Unlike creating a group, saving an existing one keeps the editor open.
        assertFalse(edit.isFinishing());

        backend.answer("Auth.Del", "null");
        // Deleting is an option in the set menu's dialog and needs a confirmation.
        menu(edit, R.id.action_set);
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除权限组"));
        confirm();
        assertEquals("2", backend.last("Auth.Del").get("id"));
        assertTrue(edit.isFinishing());
        assertEquals(2, backend.calls("Auth.Group").size());
    }

    @Test
    public void switchCallAndDeleteSubAccounts() {
        AccountListActivity accounts = openAccounts();
        Map<String, String> sent = backend.last("Account.Lists");
        // The list starts from page 1.
        assertEquals("1", sent.get("page"));
        assertNotNull(findText(rowOf(accounts, 0), "状态有效"));
        // The second account has no truename, so its row shows the nickname.
        assertNotNull(findText(rowOf(accounts, 1), "小李"));

        backend.answer("Account.Status", "null");
        // Tapping a row opens a dialog whose option offers the opposite of the account's status,
        // followed by its name.
        clickRow(list(accounts), 0);
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "禁用该账号 张三"));
        sent = backend.last("Account.Status");
        assertEquals("11", sent.get("id"));
        // The status is sent as the text false, and the row then reads as invalid.
        assertEquals("false", sent.get("status"));
        assertNotNull(findText(rowOf(accounts, 0), "状态无效"));

        clickRow(list(accounts), 1);
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "启用该账号 小李"));
        assertEquals("true", backend.last("Account.Status").get("status"));

        clickRow(list(accounts), 1);
        // The call option dials the row's mobile number through ACTION_DIAL and does not place the
        // call.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "呼叫"));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());

        backend.answer("Account.Del", "null");
        clickRow(list(accounts), 1);
        // The delete option needs a confirmation. The second Account.Lists call shows the list was
        // fetched again afterwards.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        confirm();
        assertEquals("12", backend.last("Account.Del").get("id"));
        assertEquals(2, backend.calls("Account.Lists").size());
    }

    @Test
    public void addASubAccountThenEditOne() {
        AccountListActivity accounts = openAccounts();
        // The account editor lists the groups from this reply.
        backend.answer("Auth.Group", GROUPS);
        menu(accounts, R.id.action_add);
        AccountEditActivity add = next(AccountEditActivity.class);
        assertEquals("添加子账号", text(add, R.id.title_tv));

        // The group is checked before the account. Each missing one is refused with a toast, and
        // no Account.Set is sent.
        click(add, R.id.submit_tv);
        assertEquals("请选择权限组", toast());
        // Row 0 holds the phone search; rows from 1 hold the groups in GROUPS order, so row 2
        // picks group id 2.
        clickRow(list(add), 2);
        assertTrue(picked(add, 2));
        click(add, R.id.submit_tv);
        assertEquals("请输入要绑定的账户", toast());
        assertNull(backend.last("Account.Set"));

        backend.answer("Account.Search", "{\"id\":\"88\",\"nickname\":\"阿明\",\"status\":true}");
        // The search sends the typed number as mobile and shows the found member inside the list.
        type(add, R.id.phone, "13700000003");
        click(findText(list(add), "搜索"));
        assertEquals("13700000003", backend.last("Account.Search").get("mobile"));
        assertNotNull(findText(list(add), "阿明"));
        assertNotNull(findText(list(add), "13700000003"));
        backend.answer("Account.Set", "null");
        // A new account is sent with no id, the found member's id and the picked group.
        click(add, R.id.submit_tv);
        Map<String, String> sent = backend.last("Account.Set");
        assertNull(sent.get("id"));
        assertEquals("88", sent.get("member_id"));
        assertEquals("2", sent.get("auth_id"));
        assertTrue(add.isFinishing());
        assertEquals(2, backend.calls("Account.Lists").size());

        // editing shows the account's group picked
        clickRow(list(accounts), 0);
        // Account 11 has store_auth_id 1, so row 1 is the one shown picked in the editor.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "编辑"));
        AccountEditActivity edit = next(AccountEditActivity.class);
        assertEquals("编辑子账号", text(edit, R.id.title_tv));
        assertTrue(picked(edit, 1));
        assertFalse(picked(edit, 2));
        // Submitting unchanged sends the existing id, member and group.
        click(edit, R.id.submit_tv);
        sent = backend.last("Account.Set");
        assertEquals("11", sent.get("id"));
        assertEquals("51", sent.get("member_id"));
        assertEquals("1", sent.get("auth_id"));
    }

    private MainActivity home() {
        loggedIn();
        // Default.Auth grants only the Auth Lists right, not everything. The tests rely on that
        // being enough to reach permission management from the Mine tab.
        backend.answer("Login.Info", "{\"id\":\"7\",\"nickname\":\"小王\",\"mobile\":\"13800000000\"}")
                .answer("Default.Auth", "{\"name\":\"店长\",\"is_all\":false,\"auth\":{\"Auth\":[\"Lists\"]}}")
                .answer("Store.Info", "{\"id\":\"5\",\"name\":\"东门店\",\"create_time\":1500000000}")
                .answer("Analysis.Today", "{\"count\":0,\"member\":0,\"money\":0,\"time\":1500000000}")
                .answer("Default.Index", "{}")
                .answer("Article.Lists", "{\"page\":{\"total\":0,\"hasmore\":false},\"list\":[]}");
        MainActivity main = launch(MainActivity.class);
        // Advances the scheduler by 3000 ms before the home screen is used.
        later(3000);
        return main;
    }

    private AuthGroupActivity openGroups() {
        backend.answer("Auth.Group", GROUPS);
        // The hub's group entry opens the group list, which fetches Auth.Group.
        click(hub(), R.id.group_view);
        return next(AuthGroupActivity.class);
    }

    private AuthManagerActivity hub() {
        MainActivity main = home();
        click(main, R.id.mine_tab);
        click(main, R.id.auth_manager_view);
        // Every call logs in and launches MainActivity again through home before opening the hub
        // from the Mine tab.
        return next(AuthManagerActivity.class);
    }

    private AccountListActivity openAccounts() {
        // The first account is active, in group 1, with a truename. The second is inactive, in
        // group 2, with a nickname only.
        backend.answer("Account.Lists", "{\"page\":{\"total\":2,\"hasmore\":false},\"list\":["
                + "{\"id\":\"11\",\"auth_name\":\"店长\",\"status\":true,\"member_id\":\"51\",\"store_auth_id\":\"1\","
                + "\"member\":{\"id\":\"51\",\"truename\":\"张三\",\"nickname\":\"san\",\"mobile\":\"13900000001\"}},"
                + "{\"id\":\"12\",\"auth_name\":\"收银\",\"status\":false,\"member_id\":\"52\",\"store_auth_id\":\"2\","
                + "\"member\":{\"id\":\"52\",\"nickname\":\"小李\",\"mobile\":\"13900000002\"}}]}");
        click(hub(), R.id.account_view);
        return next(AccountListActivity.class);
    }

    private void save(AuthEditActivity edit) {
        // Saving goes through the set menu and then the dialog option.
        menu(edit, R.id.action_set);
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存权限组"));
    }

    /** Taps a toolbar action, which must be shown. */
    private void menu(Activity activity, int id) {
        // The item must be visible, which is how a user reaches it. The action then runs through
        // the menu, and the looper is drained.
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
        assertTrue(item.isVisible());
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /**
     * Presses the positive button of the newest dialog, which must be an AlertDialog, then drains
     * the looper.
     */
    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static Map<String, List<String>> auth(String... groupAndItem) {
        // Takes pairs of section and item, and gives each section a one-item list. A section named
        // twice keeps only its last item. Example: auth("Order", "Lists") gives {Order=[Lists]}.
        Map<String, List<String>> auth = new HashMap<>();
        for (int i = 0; i < groupAndItem.length; i += 2) {
            auth.put(groupAndItem[i], Arrays.asList(groupAndItem[i + 1]));
        }
        return auth;
    }

    private View rowOf(Activity activity, int position) {
        return row(list(activity), position);
    }

    private boolean picked(Activity activity, int position) {
        // The check box is the third child of a group row.
        return ((CheckBox) ((ViewGroup) rowOf(activity, position)).getChildAt(2)).isChecked();
    }
}
