/*
 * Exercises the account and session flows against a scripted backend: SMS-code login,
 * registration, password reset and change, three ways to log out, branch search and switching, and
 * the Mine tab's role-based views with an expired session. Each test seeds the stored login state
 * where it needs one and queues answers per API name. It follows each started activity with
 * next(...), then checks the sent parameters, the toasts and the stored preferences.
 * assertLoggedOut is the shared check that the stored and in-memory session were wiped and that
 * the main screen falls back to the login entry.
 */
package com.dallavex.chuanbei.ui.activity.login;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dallavex.chuanbei.AppTestBase;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.ui.activity.BranchesActivity;
import com.dallavex.chuanbei.ui.activity.MainActivity;
import com.dallavex.chuanbei.ui.activity.SettingActivity;
import com.dallavex.chuanbei.ui.activity.WebViewActivity;
import com.dallavex.chuanbei.ui.dialog.BottomListDialog;
import com.dallavex.chuanbei.ui.dialog.HintDialog;
import com.dallavex.chuanbei.util.SignUtil;
import com.dallavex.chuanbei.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SessionJobsTest extends AppTestBase {
    /**
     * Two branches in different stores (ids 5 and 12, stores 3 and 4), so a switch shows up in
     * both the stored branch id and the stored store id.
     */
    private static final String BRANCHES = "{\"page\":{\"total\":2,\"hasmore\":false},\"list\":["
            + "{\"id\":\"5\",\"store_id\":\"3\",\"name\":\"东门店\",\"address\":\"东街1号\"},"
            + "{\"id\":\"12\",\"store_id\":\"4\",\"name\":\"西门店\",\"address\":\"西街2号\"}]}";

    /** Permissions granted earlier: the main screen asks for none. */
    @Before
    public void grantPermissions() {
        grantMainPermissions();
    }

    @Test
    public void logInWithAnSmsCode() {
        // Both calls are answered with JSON null: they succeed without returning data.
        backend.answer("Login.GetCode", "null").answer("Login.Dynamic", "{\"token\":\"tk-2\",\"is_cpwd\":true}");
        launch(MainActivity.class);
        ToLoginActivity entry = next(ToLoginActivity.class);
        click(entry, R.id.login_tv);
        click(next(LoginActivity.class), R.id.phone_tv);
        RegisterActivity code = next(RegisterActivity.class);
        assertEquals("手机号登录", text(code, R.id.mtitle_tv));
        assertEquals(View.GONE, code.findViewById(R.id.pwd_view).getVisibility());

        // Ten digits fail the local number check, so Login.GetCode is never sent.
        type(code, R.id.phone_et, "1380013800");
        click(code, R.id.get_code_tv);
        assertEquals("请填写正确的手机号码", toast());
        assertNull(backend.last("Login.GetCode"));

        type(code, R.id.phone_et, "13800138000");
        click(code, R.id.get_code_tv);
        // The send dialog's second item asks for a voice code, which is sent as type voice.
        click(((BottomListDialog) ShadowDialog.getLatestDialog()).getItemViews().get(1));
        assertEquals("voice", backend.last("Login.GetCode").get("type"));
        assertEquals("发送成功，请注意查收", toast());

        type(code, R.id.code_et, "4321");
        click(code, R.id.submit_tv);
        Map<String, String> sent = backend.last("Login.Dynamic");
        assertEquals("13800138000", sent.get("mobile"));
        assertEquals("4321", sent.get("code"));
        assertEquals("tk-2", AppPreference.getToken());
        // A successful code login finishes both the code screen and the login entry behind it.
        assertTrue(code.isFinishing() && entry.isFinishing());
        // is_cpwd: the app asks for a new password at once
        assertEquals("修改密码", text(next(RegisterActivity.class), R.id.mtitle_tv));
    }

    @Test
    public void registerAfterReadingTheAgreement() {
        String agreement = backend.url("agreement.html");
        // About.Agreement returns the page URL as a JSON string, and that URL must reach
        // WebViewActivity unchanged in the url extra.
        backend.answer("About.Agreement", "\"" + agreement + "\"")
                .answer("Register.Code", "null").answer("Register.Index", "null");
        launch(MainActivity.class);
        click(next(ToLoginActivity.class), R.id.register_tv);
        RegisterActivity register = next(RegisterActivity.class);
        assertEquals("注册账号", text(register, R.id.mtitle_tv));

        click(register, R.id.agreement_tv);
        assertEquals("register", backend.last("About.Agreement").get("type"));
        WebViewActivity page = next(WebViewActivity.class);
        assertEquals(agreement, page.getIntent().getStringExtra("url"));

        type(register, R.id.phone_et, "13900139000");
        click(register, R.id.get_code_tv);
        // The first dialog item is the plain SMS code, and no type parameter is sent with it.
        click(((BottomListDialog) ShadowDialog.getLatestDialog()).getItemViews().get(0));
        assertEquals("13900139000", backend.last("Register.Code").get("mobile"));
        assertNull(backend.last("Register.Code").get("type"));

        type(register, R.id.code_et, "1234");
        click(register, R.id.submit_tv);
        // With phone and code filled in, the missing name is the check that fails, and the request
        // is held back.
        assertEquals("请填写真实姓名", toast());
        assertNull(backend.last("Register.Index"));

        type(register, R.id.name_et, "李四");
        type(register, R.id.pwd_et, "abc123");
        click(register, R.id.submit_tv);
        Map<String, String> sent = backend.last("Register.Index");
        assertEquals("李四", sent.get("name"));
        assertEquals("1234", sent.get("code"));
        // As at login, the new password is sent as lower-case MD5.
        assertEquals(SignUtil.md5Lower("abc123"), sent.get("password"));
        assertEquals("操作成功", toast());
        assertTrue(register.isFinishing());
    }

    @Test
    public void resetAForgottenPassword() {
        backend.answer("Login.ResetCode", "null").answer("Login.Reset", "null");
        launch(MainActivity.class);
        click(next(ToLoginActivity.class), R.id.login_tv);
        click(next(LoginActivity.class), R.id.find_pwd_tv);
        RegisterActivity reset = next(RegisterActivity.class);
        assertEquals("找回密码", text(reset, R.id.mtitle_tv));
        // Reset mode hides the name field but keeps the password field.
        assertEquals(View.GONE, reset.findViewById(R.id.name_view).getVisibility());
        assertEquals(View.VISIBLE, reset.findViewById(R.id.pwd_view).getVisibility());

        type(reset, R.id.phone_et, "13700137000");
        click(reset, R.id.get_code_tv);
        click(((BottomListDialog) ShadowDialog.getLatestDialog()).getItemViews().get(0));
        assertEquals("13700137000", backend.last("Login.ResetCode").get("mobile"));

        type(reset, R.id.pwd_et, "newpass");
        click(reset, R.id.submit_tv);
        // This time the code is the missing field; a password alone does not allow submission.
        assertEquals("请填写验证码", toast());
        assertNull(backend.last("Login.Reset"));

        type(reset, R.id.code_et, "5678");
        click(reset, R.id.submit_tv);
        Map<String, String> sent = backend.last("Login.Reset");
        assertEquals("5678", sent.get("code"));
        assertEquals(SignUtil.md5Lower("newpass"), sent.get("password"));
        assertTrue(reset.isFinishing());
    }

    @Test
    public void changeThePasswordFromSettings() {
        // loggedIn() and profile() must run before launch, so the main screen starts with a token
        // and has a profile and role to load.
        loggedIn();
        profile();
        backend.answer("My.Code", "null").answer("My.Password", "null");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.mine_tab);
        click(main, R.id.avatar_img);
        click(next(SettingActivity.class), R.id.modify_pwd_tv);
        RegisterActivity change = next(RegisterActivity.class);
        assertEquals("修改密码", text(change, R.id.mtitle_tv));
        assertEquals(View.VISIBLE, change.findViewById(R.id.pwd_view).getVisibility());

        type(change, R.id.phone_et, "13800000000");
        click(change, R.id.get_code_tv);
        click(((BottomListDialog) ShadowDialog.getLatestDialog()).getItemViews().get(0));
        assertEquals("13800000000", backend.last("My.Code").get("mobile"));

        type(change, R.id.code_et, "2468");
        click(change, R.id.submit_tv);
        // The code is filled in, so the empty password is what blocks submission.
        assertEquals("请填写密码", toast());
        assertNull(backend.last("My.Password"));

        type(change, R.id.pwd_et, "s3cret");
        click(change, R.id.submit_tv);
        assertEquals(SignUtil.md5Lower("s3cret"), backend.last("My.Password").get("password"));
        assertEquals("操作成功", toast());
        assertTrue(change.isFinishing());
    }

    @Test
    public void logOutFromSettingsTheMineDialogAndTheBranchDialog() {
        loggedIn();
        profile();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.mine_tab);
        click(main, R.id.avatar_img);
        // First route: the logout item in Settings.
        click(next(SettingActivity.class), R.id.logout_tv);
        assertLoggedOut(main);

        // the profile can't be fetched: the Mine tab's dialog offers to log out
        loggedIn();
        // Second route: the profile fetch fails with 500. Its message is toasted, and the dialog's
        // cancel button, labelled 退出登录, clears the token and returns to the login entry.
        backend.fail("Login.Info", 500, "服务繁忙");
        launch(MainActivity.class);
        assertEquals("服务繁忙", toast());
        HintDialog failed = (HintDialog) ShadowDialog.getLatestDialog();
        assertEquals("退出登录", failed.cancelButton.getText().toString());
        click(failed.cancelButton);
        assertEquals("", AppPreference.getToken());
        next(ToLoginActivity.class);

        // an account with no branch: the branch screen's dialog logs out
        loggedIn();
        // Third route: with no stored branch, the main screen opens the branch list. An empty list
        // brings up a dialog whose OK button both closes the branch screen and logs out.
        AppPreference.setBranchId("");
        backend.answer("Login.Lists", "{\"page\":{\"total\":0,\"hasmore\":false},\"list\":[]}");
        main = launch(MainActivity.class);
        BranchesActivity branches = next(BranchesActivity.class);
        HintDialog none = (HintDialog) ShadowDialog.getLatestDialog();
        assertTrue(none.isShowing());
        click(none.okButton);
        assertTrue(branches.isFinishing());
        assertLoggedOut(main);
    }

    @Test
    public void searchAndSwitchTheBranch() {
        loggedIn();
        profile();
        // Login.Lists gets three answers. The last one, holding only 西门店, is the one the keyword
        // search must receive.
        backend.answer("Login.Lists", BRANCHES, BRANCHES, "{\"page\":{\"total\":1,\"hasmore\":false},\"list\":["
                + "{\"id\":\"12\",\"store_id\":\"4\",\"name\":\"西门店\",\"address\":\"西街2号\"}]}");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.branch_tv);
        BranchesActivity branches = next(BranchesActivity.class);
        RecyclerView list = branches.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        // the current branch (id 5) carries the badge; tapping it changes nothing
        clickRow(list, 0);
        assertEquals("当前", findText(list.getChildAt(0), "当前").getText().toString());
        assertNull(findText(list.getChildAt(1), "当前"));
        assertTrue(branches.isFinishing());
        // There is still only one Login.Info call, so choosing the current branch does not refetch
        // the profile.
        assertEquals(1, backend.calls("Login.Info").size());

        click(main, R.id.branch_tv);
        branches = next(BranchesActivity.class);
        EditText search = branches.findViewById(R.id.search_Et);
        search.setText("西");
        // The search runs on the keyboard's search action. idle() lets the resulting request and
        // list update finish before the checks.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("西", backend.last("Login.Lists").get("keywords"));
        list = branches.findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        clickRow(list, 0);
        assertEquals("12", AppPreference.getBranchId());
        // Switching stores both ids from the chosen row, updates the home screen's store name, and
        // refetches the profile with the new branch_id.
        assertEquals("4", AppPreference.getStoreId());
        assertEquals("西门店", text(main, R.id.store_tv));
        assertEquals("12", backend.last("Login.Info").get("branch_id"));
    }

    @Test
    public void mineTabShowsProfileAndRoleAndAnExpiredSessionLogsOut() {
        loggedIn();
        // The role grants Sms Lists, Bill Lists and Auth Info, but not Bill Bank.
        backend.answer("Login.Info", "{\"id\":\"7\",\"nickname\":\"小王\",\"mobile\":\"13800000000\"}")
                .answer("Default.Auth", "{\"name\":\"收银员\",\"is_all\":false,"
                        + "\"auth\":{\"Sms\":[\"Lists\"],\"Bill\":[\"Lists\"],\"Auth\":[\"Info\"]}}")
                .answer("Login.Lists", BRANCHES);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.mine_tab);
        assertEquals("小王", text(main, R.id.name_tv));
        assertEquals("收银员", text(main, R.id.auth_tv));
        // With that role the SMS entry shows, while the bank card and auth manager entries stay
        // hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.sms_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.card_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.auth_manager_view).getVisibility());
        // The profile's mobile is also saved to preferences.
        assertEquals("13800000000", AppPreference.getMobile());

        // on another branch the profile is fetched again, and the session has expired
        backend.fail("Login.Info", 210, "token expired");
        click(main, R.id.branch_tv);
        clickRow(next(BranchesActivity.class).findViewById(R.id.recyclerview), 1);
        // Advancing the scheduler clock by 200 ms and idling runs the pending work before the
        // checks.
        clock.advanceTimeBy(200, TimeUnit.MILLISECONDS);
        idle();
        assertEquals("登录信息过期", toast());
        // The expired session restarts MainActivity as the next launched activity.
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertLoggedOut(main);
    }

    /**
     * Queues a profile and an all-rights role (is_all true), enough for the main screen to load
     * after loggedIn().
     */
    private void profile() {
        backend.answer("Login.Info", "{\"id\":\"7\",\"nickname\":\"小王\",\"mobile\":\"13800000000\"}")
                .answer("Default.Auth", "{\"name\":\"店长\",\"is_all\":true}");
    }

    /** The session is cleared; back on the main screen (singleTask), the login entry shows. */
    private void assertLoggedOut(MainActivity main) {
        assertEquals("", AppPreference.getToken());
        assertEquals("", AppPreference.getBranchId());
        // The in-memory user and auth must be cleared, not only the stored token and branch.
        assertNull(UserSession.user);
        assertNull(UserSession.auth);
        resume(main);
        next(ToLoginActivity.class);
    }
}
