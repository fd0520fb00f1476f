/*
 * Covers the More tab and the About screen. moreTab() logs in as a user with is_all and opens the
 * tab. The tests then tap the rows and check preferences, the cache size and directory, dialogs,
 * started intents and backend calls. The update test runs across two launches: a "don't remind"
 * choice is saved, then a later manual check downloads the file from the backend and expects an
 * install intent. download() is the shared path through the update notice and the Wi-Fi warning.
 */
package com.dallavex.chuanbei.ui.tabs;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Switch;

import com.dallavex.chuanbei.AppTestBase;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.ui.activity.AboutActivity;
import com.dallavex.chuanbei.ui.activity.ConfigActivity;
import com.dallavex.chuanbei.ui.activity.MainActivity;
import com.dallavex.chuanbei.ui.activity.WebViewActivity;
import com.dallavex.chuanbei.util.FileUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoreJobsTest extends AppTestBase {

    /**
     * The update answer. String.format fills %s with the download address each test wants.
     */
    private static final String UPDATE = "{\"code\":300,\"version\":\"2.6.0\",\"details\":\"修复问题\",\"download\":\"%s\"}";

    /** The app of a logged-in user, opened on the More tab. */
    private MainActivity moreTab() {
        loggedIn();
        backend.answer("Login.Info", "{\"id\":\"7\",\"nickname\":\"小王\"}")
                .answer("Default.Auth", "{\"name\":\"店长\",\"is_all\":true}");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.more_tab);
        return main;
    }

    @Test
    public void silencePushesTurnVoiceOffClearTheCacheAndCallService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Two cache files of 2048 and 1024 bytes total 3072 bytes, which the tab shows as "3KB".
        Files.write(new File(app.getCacheDir(), "a").toPath(), new byte[2048]);
        Files.write(new File(app.getCacheDir(), "b").toPath(), new byte[1024]);
        MainActivity main = moreTab();
        View more = tab(main, MoreFragment.class).getView();
        assertEquals("3KB", text(main, R.id.cache_tv));
        assertFalse(checked(more, R.id.notify_view));
        assertTrue(checked(more, R.id.speak_view));

        click(more.findViewById(R.id.speak_view));
        // Turning voice off sets notification level 1.
        assertEquals(1, AppPreference.getNotification());
        assertFalse(checked(more, R.id.speak_view));

        click(more.findViewById(R.id.notify_view));
        // Turning the silence switch on sets level 0 and hides the voice row.
        assertEquals(0, AppPreference.getNotification());
        assertTrue(checked(more, R.id.notify_view));
        assertEquals(View.GONE, more.findViewById(R.id.speak_view).getVisibility());

        // lifting the silence brings the voice back on, not the level it had before
        click(more.findViewById(R.id.notify_view));
        // Turning silence off gives level 2 with voice on, not the level 1 set before silencing.
        assertEquals(2, AppPreference.getNotification());
        assertTrue(checked(more, R.id.speak_view));

        click(main, R.id.cache_view);
        assertEquals("0KB", text(main, R.id.cache_tv));
        // Clearing deletes the files themselves, not only the shown size.
        assertEquals(0, app.getCacheDir().listFiles().length);

        click(main, R.id.contact_view);
        Intent dial = shadowOf(app).getNextStartedActivity();
        // The contact row starts a dial intent with the number filled in, not a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-00000000", dial.getDataString());
    }

    @Test
    public void dontRemindThisVersionThenDownloadAndInstallIt() throws Exception {
        // the download folder as a new process finds it
        FileUtils.rootDir = Environment.getExternalStorageDirectory() + "/meridian/";
        byte[] apk = "apk-bytes".getBytes("UTF-8");
        backend.file("apk/app-2.6.0.apk", apk)
                .answer("About.Update", String.format(UPDATE, backend.url("apk/app-2.6.0.apk")));
        MainActivity main = moreTab();
        assertEquals("发现新版本", text(main, R.id.update_tv));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertNotNull(findText(notice.getWindow().getDecorView(), "发现新版本 2.6.0\n\n修复问题"));
        CheckBox dontRemind = (CheckBox) findText(notice.getWindow().getDecorView(), "此版本不再提醒");
        click(dontRemind);
        click(findText(notice.getWindow().getDecorView(), "取消"));
        // Ticking the box and cancelling stores the offered version code, 300, as the hint.
        assertEquals(300, AppPreference.getVersionCodeHint());

        // the app's next start checks again and keeps quiet about this version
        MainActivity again = moreTab();
        // The second launch still asks About.Update and still labels the row, but shows no new
        // notice. The latest dialog is still the first, now closed one.
        assertEquals(2, backend.calls("About.Update").size());
        assertEquals("发现新版本", text(again, R.id.update_tv));
        assertFalse(notice.isShowing());
        assertEquals(notice, ShadowDialog.getLatestDialog());

        // asked for, it shows; a download address it cannot split is refused
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // This grants storage permission and announces a connectivity change, so the download can
        // go ahead after the Wi-Fi question.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        backend.answer("About.Update", String.format(UPDATE, "app.apk"));
        // "app.apk" has no path to take a file name from, so the app refuses it with a toast.
        download(again);
        assertEquals("下载地址错误", toast());

        backend.answer("About.Update", String.format(UPDATE, backend.url("apk/app-2.6.0.apk")));
        download(again);
        Intent install = null;
        // The download runs off the main thread. The loop polls up to 100 × 50 ms, about 5 s,
        // running the main looper each round. peekNextStartedActivity leaves the intent in place.
        // If no ACTION_VIEW comes in time, install stays null and the next line fails.
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            install = started != null && Intent.ACTION_VIEW.equals(started.getAction()) ? started : null;
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is shared through the app's FileProvider. The "ext" root maps to external
        // storage, so meridian/app-2.6.0.apk appears under it.
        assertEquals(Uri.parse("content://com.dallavex.chuanbei.fileprovider/ext/meridian/app-2.6.0.apk"), install.getData());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags());
        // The bytes written under rootDir equal the ones the backend served.
        assertArrayEquals(apk, Files.readAllBytes(new File(FileUtils.rootDir + "app-2.6.0.apk").toPath()));
    }

    /** Taps 检查更新, then 确定 on the notice (no "don't remind" box for a hinted version) and on the Wi-Fi warning. */
    private void download(MainActivity main) {
        click(main, R.id.update_view);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // The version equals the stored hint, so the notice has no "don't remind" box this time.
        assertNull(findText(notice.getWindow().getDecorView(), "此版本不再提醒"));
        click(findText(notice.getWindow().getDecorView(), "确定"));
        AlertDialog wifi = (AlertDialog) ShadowDialog.getLatestDialog();
        // The test expects the not-on-Wi-Fi warning and accepts it with the positive button.
        assertEquals("当前未连接WIFI,是否继续", shadowOf(wifi).getMessage().toString());
        click(wifi.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void rateTheAppReadTheAgreementAndSeeTheConfiguration() {
        // The agreement answer is a bare JSON string holding the page's URL.
        backend.answer("About.Agreement", "\"" + backend.url("agreement.html") + "\"")
                .answer("About.Config", "[{\"name\":\"门店编号\",\"value\":\"S-5\"},{\"name\":\"收款通道\",\"value\":\"微信\"}]");
        MainActivity main = moreTab();
        click(main, R.id.about_view);
        AboutActivity about = next(AboutActivity.class);
        assertEquals("传贝2.5.6版本", text(about, R.id.version_tv));
        assertTrue(text(about, R.id.copyright_tv).contains("2016-" + Calendar.getInstance().get(Calendar.YEAR) + " "));

        click(about, R.id.evaluate_view);
        // With no app resolving the market intent, rating only shows a toast.
        assertEquals("您未安装合适的应用市场软件", toast());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dallavex.chuanbei"));
        // Two packages are registered for the market intent. The rate intent inside the chooser
        // must target com.example.market, not com.android.vending.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store("com.android.vending"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store("com.example.market"));
        click(about, R.id.evaluate_view);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent rate = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.example.market", rate.getPackage());
        assertEquals(market.getData(), rate.getData());

        click(about, R.id.agreement_view);
        // The agreement request asks for type store.
        assertEquals("store", backend.last("About.Agreement").get("type"));
        WebViewActivity page = next(WebViewActivity.class);
        assertEquals(backend.url("agreement.html"), page.getIntent().getStringExtra("url"));

        click(about, R.id.configure_view);
        ConfigActivity config = next(ConfigActivity.class);
        // Each config entry's name and value are both shown.
        assertNotNull(findText(root(config), "收款通道"));
        assertNotNull(findText(root(config), "微信"));
        assertNotNull(findText(root(config), "S-5"));
    }

    /** The switch at the end of a settings row. */
    private static boolean checked(View more, int row) {
        // The switch is the row's second child. A different row layout breaks this cast.
        return ((Switch) ((ViewGroup) more.findViewById(row)).getChildAt(1)).isChecked();
    }

    private static ResolveInfo store(String packageName) {
        // Only activityInfo's package and class names are set, which is enough for the package
        // manager to list the entry.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Details";
        return info;
    }
}
