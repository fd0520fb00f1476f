/*
 * Drives the scan-to-collect payment flow under Robolectric, against a scripted backend and a
 * controllable clock. An amount is typed on the custom keyboard by synthetic touches and a payment
 * type is chosen. The capture screen then decodes a generated QR preview frame and hands its
 * result back to the amount screen. That screen posts Micropay.Go and opens the status screen,
 * which polls Micropay.Query every 3 seconds until a final state, then stops. The second test
 * enters the status screen directly with a waiting order, to exercise a failing query, the exit
 * confirmation and a closed order.
 */
package com.dallavex.chuanbei.ui.activity.micropay;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.hardware.Camera;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.api.ActivityNavigator;
import com.dallavex.chuanbei.AppTestBase;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.OrderBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.ui.activity.CaptureActivity;
import com.dallavex.chuanbei.ui.activity.MainActivity;
import com.dallavex.chuanbei.ui.view.Keyboard;
import com.dallavex.chuanbei.util.zxing.camera.CameraManager;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanPayTest extends AppTestBase {
    /**
     * A waiting order with status 6. The tests derive the paid (":2,") and closed (":5,") answers
     * by replacing ":6,", which occurs only in the status field here.
     */
    private static final String WAITING = "{\"id\":\"900\",\"money\":12.5,\"status\":6,\"status_info\":\"等待用户付款\",\"pay_type_info\":\"支付宝\"}";

    @Before
    public void device() {
        // the host's sounds play, and the camera permission was granted
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void collectAPaymentByScanningTheCustomersCode() throws Exception {
        loggedIn();
        home();
        // Micropay.Query gets two bodies, and the assertions show they are served in order:
        // waiting first, then paid.
        backend.answer("Order.CustomType", "[{\"name\":\"现金\",\"value\":\"cash\"},{\"name\":\"刷卡\",\"value\":\"card\"}]")
                .answer("Micropay.Go", WAITING)
                .answer("Micropay.Query", WAITING, WAITING.replace(":6,", ":2,").replace("等待用户付款", "支付成功"))
                .answer("Order.Info", "{\"id\":\"900\",\"modal\":\"buy\",\"title\":\"东门店\"}");
        MainActivity main = launch(MainActivity.class);
        click(findText(root(main), "扫码收款"));
        MicropayActivity micropay = next(MicropayActivity.class);

        Keyboard keyboard = micropay.findViewById(R.id.keyboard);
        // 0.05 is below the 0.1 minimum, so confirming only toasts; the amount stays and no type
        // dialog opens.
        press(keyboard, "0.05=");
        assertEquals("0.05", text(micropay, R.id.money_tv));
        assertEquals("金额必须不小于0.1元", toast());

        // Four deletes clear the four characters of "0.05" before 12.5 is typed and confirmed.
        press(keyboard, "<<<<12.5=");
        assertEquals("12.5", text(micropay, R.id.money_tv));
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The dialog lists four rows while Order.CustomType answers two; the first row leads to
        // the camera.
        assertEquals(4, types.getAdapter().getItemCount());
        clickRow(types, 0);

        CaptureActivity capture = next(CaptureActivity.class);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) capture.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        // The fake surface never reports creation by itself, so the callbacks are run by hand to
        // open the camera.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The private camera field is read so the frame matches the preview size the camera was
        // set up with.
        Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frameShowing("284512345678901234", size.width, size.height));
        // Decoding completes off the main thread. This polls for up to 500 × 10 ms (about 5 s),
        // draining the main looper each time, until the capture screen finishes.
        for (int i = 0; i < 500 && !capture.isFinishing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());

        // the system hands the scan back to the amount screen
        getInstrumentation().callActivityOnPause(capture);
        shadowOf(micropay).receiveResult(capture.getIntent(), Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        getInstrumentation().callActivityOnResume(micropay);
        idle();
        assertEquals("12.5", backend.last("Micropay.Go").get("money"));
        assertEquals("284512345678901234", backend.last("Micropay.Go").get("code"));
        // The amount field is cleared once the payment is sent.
        assertEquals("", text(micropay, R.id.money_tv));

        MicropayStatusActivity status = next(MicropayStatusActivity.class);
        assertEquals("900", backend.last("Micropay.Query").get("id"));
        assertNotNull(findText(root(status), "等待用户付款"));
        assertEquals("¥ 12.50", status.viewBinding.moneyTv.getText().toString());
        assertEquals(View.VISIBLE, status.viewBinding.progressBar.getVisibility());
        assertEquals("返回", status.viewBinding.detailTv.getText().toString());

        // Three seconds of fake time trigger exactly one more query, which gets the paid answer.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        idle();
        assertEquals(2, backend.calls("Micropay.Query").size());
        assertNotNull(findText(root(status), "支付成功"));
        assertEquals("完成", status.viewBinding.detailTv.getText().toString());
        assertEquals(View.GONE, status.viewBinding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, status.viewBinding.payTypeIcon.getVisibility());
        // auto-print (on by default) fetches the paid order for its receipt
        assertEquals("900", backend.last("Order.Info").get("id"));

        // Nine more seconds bring no new query, so polling has stopped after success.
        clock.advanceTimeBy(9, TimeUnit.SECONDS);
        idle();
        assertEquals(2, backend.calls("Micropay.Query").size());
    }

    @Test
    public void aPaymentThatFailsShowsWhyAndStopsAsking() {
        loggedIn();
        home();
        backend.fail("Micropay.Query", 500, "系统繁忙");
        MainActivity main = launch(MainActivity.class);
        click(findText(root(main), "扫码收款"));
        next(MicropayActivity.class);
        // Opens the status screen directly with the waiting order, skipping the keyboard and
        // camera steps.
        ActivityNavigator.navigate(MicropayStatusActivity.class,
                ExtraMap.getExtra("orderBean", new Gson().fromJson(WAITING, OrderBean.class)));
        MicropayStatusActivity status = next(MicropayStatusActivity.class);
        assertEquals("系统繁忙", toast());
        assertEquals(View.VISIBLE, status.viewBinding.progressBar.getVisibility());

        // leaving while the customer may still pay needs a confirmation
        click(status.viewBinding.detailTv);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在等待用户付款，真的要退出吗", shadowOf(confirm).getMessage().toString());
        // Declining the confirmation keeps the screen open and polling.
        click(confirm.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(status.isFinishing());

        backend.answer("Micropay.Query", WAITING.replace(":6,", ":5,").replace("等待用户付款", "订单已关闭"));
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        idle();
        assertEquals(2, backend.calls("Micropay.Query").size());
        assertNotNull(findText(root(status), "订单已关闭"));
        assertEquals(View.VISIBLE, status.viewBinding.statusIcon.getVisibility());
        assertEquals(View.GONE, status.viewBinding.progressBar.getVisibility());
        assertEquals(View.GONE, status.viewBinding.payTypeIcon.getVisibility());
        // After the closed state, further time brings no new query, and the detail button now
        // finishes without a confirmation.
        clock.advanceTimeBy(9, TimeUnit.SECONDS);
        idle();
        assertEquals(2, backend.calls("Micropay.Query").size());
        click(status.viewBinding.detailTv);
        assertTrue(status.isFinishing());
    }

    private void home() {
        // Answers every call the home screen makes after login, so it opens without errors.
        backend.answer("Login.Info", "{\"id\":\"7\",\"nickname\":\"小王\",\"mobile\":\"13800000000\"}")
                .answer("Default.Auth", "{\"name\":\"店长\",\"is_all\":true}")
                .answer("Store.Info", "{\"id\":\"5\",\"name\":\"东门店\"}")
                .answer("Analysis.Today", "{\"count\":0,\"member\":0,\"money\":0,\"time\":1700000000}")
                .answer("Default.Index", "{}")
                .answer("Article.Lists", "{\"page\":{\"total\":0,\"hasmore\":false},\"list\":[]}")
                .answer("Order.Flow", "{\"page\":{\"total\":0,\"hasmore\":false},\"list\":[]}");
    }

    /** Taps the amount keys: digits, '.', '<' delete, '=' confirm. */
    private void press(Keyboard keyboard, String keys) {
        // Each key is a quarter of the screen width wide, and 0.65 of that (truncated) high.
        float w = keyboard.getResources().getDisplayMetrics().widthPixels / 4;
        float h = (int) (w * 0.65);
        for (char c : keys.toCharArray()) {
            // Digits 1 to 9 map to keys 0 to 8 in a three-wide grid, 0 to key 10 and '.' to key
            // 11. For example, '5' is key 4, at column 1 and row 1.
            int key = c == '0' ? 10 : c == '.' ? 11 : c - '1';
            // '<' and '=' sit in the fourth column, at x = 3.5w; '<' is tapped at y = h and '=' at
            // y = 3h.
            float x = c == '<' || c == '=' ? 3.5f * w : (key % 3 + 0.5f) * w;
            float y = c == '<' ? h : c == '=' ? 3 * h : (key / 3 + 0.5f) * h;
            long now = SystemClock.uptimeMillis();
            // Down and up at the same point form one tap.
            keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        }
        idle();
    }

    /** A camera preview frame (NV21) with the QR code of the text in its middle. */
    private static byte[] frameShowing(String text, int width, int height) throws Exception {
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // NV21 layout: a full-size luma plane followed by interleaved chroma at a quarter of the
        // samples, 3/2 bytes per pixel in all.
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 0xFF);
        // Luma 0xFF is white and chroma 0x80 is neutral, so the frame is a plain white image
        // before the code is drawn.
        Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        // The 200-pixel code is centred; 640×480 gives left 220 and top 140. Width and height must
        // each be at least the code's size.
        int left = (width - qr.getWidth()) / 2;
        int top = (height - qr.getHeight()) / 2;
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    // Dark modules become black luma pixels; chroma is left untouched.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
