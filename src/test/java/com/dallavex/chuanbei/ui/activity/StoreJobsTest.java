/*
 * Tests two store owner tasks reached from the home screen. The first changes store settings,
 * which are saved one key at a time through Setting.Index. The second shows the store's QR codes
 * and saves one as a PNG file. home logs in an owner with full rights, answers every request the
 * home tab makes, and then launches MainActivity.
 */
package com.dallavex.chuanbei.ui.activity;

import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.dallavex.chuanbei.AppTestBase;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.util.FileUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreJobsTest extends AppTestBase {

    /** The main screen of a logged-in owner (all permissions), its home tab loaded. */
    private MainActivity home() {
        loggedIn();
        backend.answer("Login.Info", "{\"id\":\"7\",\"nickname\":\"小王\"}")
                .answer("Default.Auth", "{\"name\":\"店长\",\"is_all\":true}")
                .answer("Store.Info", "{\"id\":\"5\",\"name\":\"东门店\"}")
                .answer("Analysis.Today", "{\"count\":0,\"member\":0,\"money\":0,\"time\":1700000000}")
                .answer("Default.Index", "{}")
                .answer("Article.Lists", "{\"page\":{\"total\":0,\"hasmore\":false},\"list\":[]}");
        return launch(MainActivity.class);
    }

    @Test
    public void switchNoCardPaymentAndPickTheLayout() {
        // is_not_card 1 and is_remarks 0 set the two switches; ui_type 1 selects the second layout
        // image.
        backend.answer("Setting.Info", "{\"is_not_card\":1,\"is_remarks\":0,\"ui_type\":1}");
        MainActivity main = home();
        click(findText(root(main), "门店设置"));
        StoreSetActivity set = next(StoreSetActivity.class);

        // Each setting row holds its Switch as the second child, and the row is what the test
        // taps.
        Switch noCard = (Switch) set.viewBinding.switchLayout.getChildAt(1);
        Switch remarks = (Switch) set.viewBinding.remarkLayout.getChildAt(1);
        assertTrue(noCard.isChecked());
        assertFalse(remarks.isChecked());
        assertEquals(R.mipmap.check, drawn(set.viewBinding.closeImg));

        // the server refuses: the switch keeps its state
        backend.fail("Setting.Index", 500, "保存失败");
        // The refused save still sent the new value 1. The server's message is shown as a toast
        // and the switch keeps its old state.
        click(set.viewBinding.remarkLayout);
        assertEquals("保存失败", toast());
        assertFalse(remarks.isChecked());
        assertEquals("1", backend.last("Setting.Index").get("value"));

        // A null reply counts as success, so this tap turns no-card payment off and sends value 0.
        backend.answer("Setting.Index", "null");
        click(set.viewBinding.switchLayout);
        assertEquals("is_not_card", backend.last("Setting.Index").get("key"));
        assertEquals("0", backend.last("Setting.Index").get("value"));
        assertFalse(noCard.isChecked());

        // Choosing the first layout sends ui_type 0 and moves the check mark from the second image
        // to the first.
        click(set, R.id.check_img0);
        assertEquals("ui_type", backend.last("Setting.Index").get("key"));
        assertEquals("0", backend.last("Setting.Index").get("value"));
        assertEquals(R.mipmap.check, drawn(set.viewBinding.backImg));
        assertEquals(R.mipmap.uncheck, drawn(set.viewBinding.closeImg));
    }

    @Test
    public void showTheStoreQrCodesAndSaveOne() throws Exception {
        // The QR screen reads the store name from preferences, so it is set before the screen
        // opens.
        AppPreference.setStoreName("东门店");
        // The first load fails. The later tap on the load-status view retries and gets the two
        // codes queued below.
        backend.fail("Default.qrcode", 500, "网络繁忙");
        MainActivity main = home();
        click(findText(root(main), "收款码"));
        QRActivity qr = next(QRActivity.class);
        assertEquals("网络繁忙", toast());

        backend.answer("Default.qrcode", "[{\"type\":\"pay\",\"type_name\":\"收款码\",\"info\":\"扫码付款\",\"qrcode\":\"https://pay.example/5\"},"
                + "{\"type\":\"coupon\",\"type_name\":\"领券码\",\"info\":\"扫码领券\",\"qrcode\":\"https://card.example/5\"}]");
        click(qr.loadStatusView.getView());
        assertEquals("东门店", text(qr, R.id.store_tv));
        assertEquals("收款码", text(qr, R.id.title_tv));
        assertEquals("https://pay.example/5", decodeQr(qr.viewBinding.qrImage));

        // There is one button per code, in reply order. Tapping the second switches the hint and
        // the image to the coupon code.
        TextView second = (TextView) qr.viewBinding.buttonContainer.getChildAt(1);
        assertEquals("领券码", second.getText().toString());
        click(second);
        assertEquals("扫码领券", text(qr, R.id.hint_tv));
        assertEquals("https://card.example/5", decodeQr(qr.viewBinding.qrImage));

        // Tapping the image opens the save screen with the same content, where a long press offers
        // a dialog to save it.
        click(qr.viewBinding.qrImage);
        QRSaveActivity save = next(QRSaveActivity.class);
        assertEquals("https://card.example/5", decodeQr(save.viewBinding.qrCodeImage));
        save.viewBinding.qrCodeImage.performLongClick();
        idle();
        // The file is named from the time in seconds. This is read before saving, so the name is
        // either this second or the next.
        long from = System.currentTimeMillis() / 1000;
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存二维码"));
        assertEquals("保存成功,位于meridian文件夹下", toast());
        File saved = new File(FileUtils.rootDir + "qr_" + from + ".png");
        // The save can cross into the next second, so the following name is tried too.
        if (!saved.exists()) {
            saved = new File(FileUtils.rootDir + "qr_" + (from + 1) + ".png");
        }
        assertTrue(saved.length() > 0);
    }

    private static int drawn(ImageView view) {
        // Returns the resource id the view's current drawable was created from, as recorded by
        // Robolectric's shadow.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
