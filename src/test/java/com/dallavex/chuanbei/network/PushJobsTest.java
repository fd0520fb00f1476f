/*
 * Drives push notifications, in-app links and screen broadcasts through the running app under
 * Robolectric, and checks what each one starts, fetches, prints and speaks. Every test begins in
 * freshStart, which resets the static voice and printer state and logs a user in with canned
 * Login.Info, Default.Auth and Analysis.Today replies. After each test, unplug closes the printer
 * again. Pushes are sent as broadcasts built by jpush and ali. The open helper hands a tapped link
 * to the main screen the way the system would, and returns whatever that link then started.
 */
package com.dallavex.chuanbei.network;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.dallavex.chuanbei.AppTestBase;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.ui.activity.BranchesActivity;
import com.dallavex.chuanbei.ui.activity.MainActivity;
import com.dallavex.chuanbei.ui.activity.OnePiexlActivity;
import com.dallavex.chuanbei.ui.activity.WebViewActivity;
import com.dallavex.chuanbei.ui.activity.card.CardDetailActivity;
import com.dallavex.chuanbei.ui.activity.card.CardListActivity;
import com.dallavex.chuanbei.ui.activity.order.OrderDetailActivity;
import com.dallavex.chuanbei.ui.activity.order.OrderListActivity;
import com.dallavex.chuanbei.ui.activity.sms.SmsBuyActivity;
import com.dallavex.chuanbei.util.BluetoothPrinter;
import com.dallavex.chuanbei.util.TtsManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushJobsTest extends AppTestBase {
    private Application app;

    @Before
    public void freshStart() {
        // the app's voice and printer as a new process finds them
        ReflectionHelpers.setStaticField(TtsManager.class, "instance", null);
        // TtsManager and BluetoothPrinter keep their state in static fields that outlive a test.
        // The voice instance is nulled so the next use builds a new engine. Here the printer is
        // pointed at the current default adapter and disconnected, so every test starts with no
        // printer connected.
        BluetoothPrinter.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothPrinter.disconnect();
        app = RuntimeEnvironment.getApplication();
        loggedIn();
        // These replies answer what the main screen requests when it starts. Each test queues its
        // own replies on top of them.
        backend.answer("Login.Info", "{\"id\":\"7\",\"nickname\":\"小王\"}")
                .answer("Default.Auth", "{\"name\":\"店长\",\"is_all\":true}")
                .answer("Analysis.Today", "{\"count\":3,\"member\":0,\"money\":0,\"time\":1700000000}");
    }

    @After
    public void unplug() {
        // The printer connection is static, so whatever a test opened is closed here before the
        // next test runs.
        BluetoothPrinter.disconnect();
    }

    @Test
    public void openPushesAndLinksOnTheirScreens() throws Exception {
        MainActivity main = launch(MainActivity.class);

        // a push whose extras are not JSON still opens the app, on no screen
        app.sendBroadcast(jpush(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{uri"));
        idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // "{uri" cannot be parsed as JSON, so no link reaches the started intent, yet MainActivity
        // is still the screen it names.
        assertNull(opened.getData());

        backend.answer("Order.Info", "{\"id\":\"88\",\"title\":\"东门店\",\"modal\":\"buy\",\"price\":58,\"money\":50.5,\"status\":2}");
        // Through the JPush path, the link's id is sent to Order.Info. The money 50.5 is shown
        // with two decimals, as ¥50.50.
        open(main, "saveshell://app/orderinfo?id=88", true);
        OrderDetailActivity order = next(OrderDetailActivity.class);
        assertEquals("88", backend.last("Order.Info").get("id"));
        assertNotNull(findText(root(order), "¥50.50"));

        // Through the Alibaba path, with spaces and colons in the query. open URL-encodes the
        // whole link, so this checks that both times survive decoding unchanged and are passed on
        // to Order.Lists.
        open(main, "saveshell://app/orderlist?start_time=2024-03-01 08:30:00&end_time=2024-03-02 20:00:00", false);
        OrderListActivity orders = next(OrderListActivity.class);
        assertNotNull(findText(root(orders), "当前时段：2024-03-01 08:30:00 至 2024-03-02 20:00:00"));
        assertEquals("2024-03-01 08:30:00", backend.last("Order.Lists").get("start_time"));

        // Each app link path maps to its own screen. The two push services alternate, so both
        // receivers handle every kind.
        assertEquals(CardDetailActivity.class.getName(), open(main, "saveshell://app/cardinfo?id=3", true).getComponent().getClassName());
        assertEquals(CardListActivity.class.getName(), open(main, "saveshell://app/cardlist", false).getComponent().getClassName());
        assertEquals(BranchesActivity.class.getName(), open(main, "saveshell://app/loginlists", true).getComponent().getClassName());
        assertEquals(SmsBuyActivity.class.getName(), open(main, "saveshell://app/smsbuy", false).getComponent().getClassName());

        // A tel link opens the dialler with the number unchanged and does not place a call.
        Intent dial = open(main, "tel:4000000000", true);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        // An https link opens the in-app WebViewActivity, with the full address in its url extra.
        Intent page = open(main, "https://shop.example/news?id=1", false);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://shop.example/news?id=1", page.getStringExtra("url"));

        // the push service reports the alias and tags it holds for this device
        app.sendBroadcast(jpush(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE).putExtra(JPushMessageReceiver.EXTRA_ALIAS, "member_id_7"));
        // Alias and tags arrive in two separate broadcasts. After both, only the alias flag is
        // expected to be set.
        app.sendBroadcast(jpush(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .putExtra(JPushMessageReceiver.EXTRA_TAGS, new String[]{"store_id_3", "branch_id_4"}));
        idle();
        assertTrue(MyJPushMessageReceiver.aliasStatus);
        assertFalse(MyJPushMessageReceiver.tagStatus);
    }

    @Test
    public void anOrderPushPrintsTheReceiptAndSpeaksAtTheVoiceLevelSet() throws Exception {
        grantMainPermissions();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        MainActivity main = launch(MainActivity.class);
        // A bonded printer is reported as found, so the receipts below have a device to go to.
        found(printer("00:11:22:33:44:55", "GP-58", BluetoothDevice.BOND_BONDED));
        // Counts the summary requests made so far, so the check below can require exactly one
        // more, caused by the push.
        int counted = backend.calls("Analysis.Today").size();

        backend.answer("Order.Info", "{\"id\":\"88\",\"title\":\"东门店\",\"modal\":\"buy\",\"price\":12.5,\"money\":12.5,\"pay_time\":1700000000}");
        // A received notification, not an opened one. Its JSON extras carry the order link
        // URL-encoded, plus the text to speak.
        app.sendBroadcast(jpush(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA,
                new JSONObject().put("uri", URLEncoder.encode("saveshell://app/orderinfo?id=88", "utf-8")).put("voice", "收款12.50元").toString()));
        idle();
        assertEquals("88", backend.last("Order.Info").get("id"));
        // The receipt holds the fetched order's title on a line of its own.
        assertTrue(printed().contains("东门店\n"));
        assertEquals(counted + 1, backend.calls("Analysis.Today").size());
        TextToSpeech voice = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("收款12.50元", shadowOf(voice).getLastSpokenText());

        // voice off on the More tab: the next payment is printed, not spoken
        click(main, R.id.more_tab);
        // The voice switch on the More tab stores 1 as the notification preference.
        click(((ViewGroup) main.findViewById(R.id.viewpager)).findViewById(R.id.speak_view));
        assertEquals(1, AppPreference.getNotification());
        backend.answer("Order.Info", "{\"id\":\"89\",\"title\":\"西门店\",\"modal\":\"buy\",\"price\":8,\"money\":8,\"pay_time\":1700000000}");
        // This Alibaba extras map carries the link already percent-encoded, in the form open would
        // produce.
        app.sendBroadcast(ali("{\"uri\":\"saveshell%3A%2F%2Fapp%2Forderinfo%3Fid%3D89\",\"voice\":\"收款8.00元\"}"));
        idle();
        assertTrue(printed().contains("西门店\n"));
        // The last spoken text is still the first payment's, so nothing was spoken for this order.
        assertEquals("收款12.50元", shadowOf(voice).getLastSpokenText());

        // voice on again; a push without a link is still spoken, and a manual record is not printed
        click(((ViewGroup) main.findViewById(R.id.viewpager)).findViewById(R.id.speak_view));
        app.sendBroadcast(ali("{\"voice\":\"收款3.00元\"}"));
        idle();
        // The link-less push was spoken once voice was turned back on by the second tap.
        assertEquals("收款3.00元", shadowOf(voice).getLastSpokenText());
        backend.answer("Order.Info", "{\"id\":\"90\",\"title\":\"南门店\",\"modal\":\"custom\",\"price\":6,\"money\":6}");
        app.sendBroadcast(ali("{\"uri\":\"saveshell%3A%2F%2Fapp%2Forderinfo%3Fid%3D90\"}"));
        idle();
        assertEquals("90", backend.last("Order.Info").get("id"));
        // An order whose modal is custom is fetched like the buy orders above, but no receipt
        // output is expected for it.
        assertEquals("", printed());
    }

    @Test
    public void screenOffShowsTheOnePixelScreenUntilScreenOn() {
        // a screen-off report while the screen is on: the one-pixel screen closes at once
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        // Robolectric reports the screen as interactive by default, so this screen-off arrived
        // while the screen was on. The one-pixel screen is started but finishes at once.
        assertTrue(next(OnePiexlActivity.class).isFinishing());

        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        // Now the power manager says the screen is off, so the one-pixel screen stays open with a
        // 1 by 1 window.
        shadowOf(power).setIsInteractive(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        OnePiexlActivity pixel = next(OnePiexlActivity.class);
        assertFalse(pixel.isFinishing());
        assertEquals(1, pixel.getWindow().getAttributes().width);
        assertEquals(1, pixel.getWindow().getAttributes().height);

        shadowOf(power).setIsInteractive(true);
        // Screen on, with the power manager agreeing, finishes that same screen.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertTrue(pixel.isFinishing());
    }

    private static Intent jpush(String action) {
        // Builds a JPush broadcast of the given action, with the app's package name as its
        // category.
        return new Intent(action).addCategory("com.dallavex.chuanbei");
    }

    private static Intent ali(String extraMap) {
        // Builds an Alibaba notification broadcast whose extras map is the given JSON text,
        // exactly as passed.
        return new Intent(MessageReceiver.ACTION_NOTIFICATION).putExtra(MessageReceiver.EXTRA_MAP, extraMap);
    }

    /**
     * The user taps a push (JPush or the Alibaba one) carrying the link; the app comes to the front with it. Returns
     * what the app started for the link.
     */
    private Intent open(Activity main, String uri, boolean jpush) throws Exception {
        // The link is URL-encoded inside the JSON so that spaces, ? and & survive. The data-string
        // check below proves the receiver decodes it back.
        String extra = new JSONObject().put("uri", URLEncoder.encode(uri, "utf-8")).toString();
        app.sendBroadcast(jpush ? jpush(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extra)
                : new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED).putExtra(MessageReceiver.EXTRA_MAP, extra));
        idle();
        // The receiver starts the main screen with the link as its data; that start is taken off
        // the queue here.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(uri, opened.getDataString());
        // Robolectric does not deliver that start to the running main screen, so onNewIntent is
        // called by hand. That is where the link gets routed.
        getInstrumentation().callActivityOnNewIntent(main, opened);
        idle();
        // Peeked, not taken, so the caller's next(...) can still pick up the screen the link
        // started.
        return shadowOf(app).peekNextStartedActivity();
    }
}
