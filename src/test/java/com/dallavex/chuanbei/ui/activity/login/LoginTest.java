/*
 * Covers a first run from a logged-out start: the login entry, account-and-password login,
 * choosing a branch, and the home tab filled with the store's name and today's figures. Every
 * backend answer is queued before launch because the requests are spread across the whole flow.
 */
package com.dallavex.chuanbei.ui.activity.login;

import android.support.v7.widget.RecyclerView;

import com.dallavex.chuanbei.AppTestBase;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.ui.activity.BranchesActivity;
import com.dallavex.chuanbei.ui.activity.MainActivity;
import com.dallavex.chuanbei.util.SignUtil;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class LoginTest extends AppTestBase {

    @Test
    public void logInPickABranchAndSeeTheHomeTab() {
        backend.answer("Login.Index", "{\"token\":\"tk-9\",\"is_cpwd\":false}")
                .answer("Login.Lists", "{\"page\":{\"total\":2,\"hasmore\":false},\"list\":["
                        + "{\"id\":\"11\",\"store_id\":\"3\",\"name\":\"东门店\",\"address\":\"东街1号\"},"
                        + "{\"id\":\"12\",\"store_id\":\"3\",\"name\":\"西门店\",\"address\":\"西街2号\"}]}")
                .answer("Login.Info", "{\"id\":\"7\",\"nickname\":\"小王\",\"mobile\":\"13800000000\"}")
                .answer("Default.Auth", "{\"name\":\"店长\",\"is_all\":true}")
                .answer("Store.Info", "{\"id\":\"12\",\"name\":\"西门店\",\"create_time\":1500000000}")
                .answer("Analysis.Today", "{\"count\":23,\"member\":5,\"money\":1234.5,\"time\":1700000000}")
                .answer("Default.Index", "{}")
                .answer("Article.Lists", "{\"page\":{\"total\":0,\"hasmore\":false},\"list\":[]}");

        MainActivity main = launch(MainActivity.class);
        ToLoginActivity entry = next(ToLoginActivity.class);
        click(entry, R.id.login_tv);
        LoginActivity login = next(LoginActivity.class);

        // An empty form is rejected with a toast before any request goes out.
        click(login, R.id.login_tv);
        assertEquals("请输入账号", toast());

        type(login, R.id.account_et, "boss");
        type(login, R.id.password_et, "secret");
        click(login, R.id.login_tv);
        Map<String, String> sent = backend.last("Login.Index");
        assertEquals("boss", sent.get("username"));
        // The password is sent as its lower-case MD5, never as typed, and the returned token is
        // stored.
        assertEquals(SignUtil.md5Lower("secret"), sent.get("password"));
        assertEquals("tk-9", AppPreference.getToken());

        // back on the main screen, the app asks for a branch
        resume(main);
        // Resuming the main screen with a token but no branch opens the branch list.
        BranchesActivity branches = next(BranchesActivity.class);
        RecyclerView list = branches.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second row is 西门店 with id 12, which becomes the stored branch.
        clickRow(list, 1);
        assertEquals("12", AppPreference.getBranchId());

        later(3000);
        assertEquals("西门店", text(main, R.id.store_tv));
        assertNotNull(findText(root(main), "23"));
        // Analysis.Today's money of 1234.5 is shown with two decimals, and its count of 23 as is.
        assertNotNull(findText(root(main), "1234.50"));
    }
}
