package com.dallavex.chuanbei.ui.activity.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.dallavex.chuanbei.AppTestBase;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.ui.activity.MainActivity;
import com.dallavex.chuanbei.ui.activity.order.OrderDetailActivity;
import com.dallavex.chuanbei.util.BluetoothPrinter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrinterTest extends AppTestBase {
    private BluetoothAdapter adapter;

    @Before
    public void freshStart() {
        // the app's printer state as a new process finds it
        adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothPrinter.bluetoothAdapter = adapter;
        BluetoothPrinter.disconnect();
        BluetoothPrinter.pairedDevices.clear();
        BluetoothPrinter.autoConnect = true;
        loggedIn();
        backend.answer("Login.Info", "{\"id\":\"7\",\"nickname\":\"小王\",\"mobile\":\"13800000000\"}")
                .answer("Default.Auth", "{\"name\":\"店长\",\"is_all\":true}")
                .answer("Store.Info", "{\"id\":\"5\",\"name\":\"东门店\"}")
                .answer("Analysis.Today", "{\"count\":0,\"member\":0,\"money\":0,\"time\":1700000000}")
                .answer("Default.Index", "{}")
                .answer("Article.Lists", "{\"page\":{\"total\":0,\"hasmore\":false},\"list\":[]}")
                .answer("Order.Flow", "{\"page\":{\"total\":2,\"hasmore\":false},\"list\":["
                        + "{\"id\":\"800\",\"modal\":\"buy\",\"title\":\"东门店\",\"pay_money\":20},"
                        + "{\"id\":\"801\",\"modal\":\"buy\",\"title\":\"东门店\",\"pay_money\":50.5}]}");
    }

    @After
    public void unplug() {
        BluetoothPrinter.disconnect();
    }

    @Test
    public void printAReceiptFromAnOrder() throws Exception {
        long paid = 1700000000L;
        backend.answer("Order.Info", "{\"id\":\"801\",\"title\":\"东门店\",\"modal\":\"buy\",\"price\":58,\"money\":50.5,"
                + "\"refund_money\":10,\"status\":4,\"status_info\":\"部分退款\",\"pay_time\":" + paid + ","
                + "\"member\":{\"nickname\":\"李雷\",\"mobile\":\"13912345678\"},"
                + "\"extend\":{\"rule\":[{\"desc\":\"会员9折\"},{\"desc\":\"满50减2\"}]}}");
        AppPreference.setPrintNum(2);
        shadowOf(adapter).setEnabled(true);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.order_tab);
        RecyclerView orders = main.findViewById(R.id.trecyclerview).findViewById(R.id.recyclerview);
        clickRow(orders, 1);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        assertEquals("801", backend.last("Order.Info").get("id"));
        assertNotNull(findText(root(detail), "¥50.50"));
        assertNotNull(findText(root(detail), "58.00元"));

        // no printer yet: the app sends the user to the printer settings
        click(detail, R.id.print_img);
        PrintSetActivity settings = next(PrintSetActivity.class);
        assertEquals("未连接", text(settings, R.id.name_tv));

        // meanwhile the app's discovery finds the bonded printer and connects to it
        found(printer("00:11:22:33:44:55", "GP-58", BluetoothDevice.BOND_BONDED));
        settings.finish();
        click(detail, R.id.print_img);

        String printed = printed();
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(paid * 1000));
        String receipt = "东门店\n- - - - - - - - - - - - - - - -\n\u001ba\u0000会员9折\n满50减2\n- - - - - - - - - - - - - - - -\n"
                + "801\n" + date + "\n李雷\n5678\n￥58.00\n- - - - - - - - - - - - - - - -\n"
                + "\u001ba\u0002￥50.50\n\u001ba\u0002￥10.00\n\n\n\u001ba\u0001欢迎下次光临";
        assertEquals(2, count(printed, receipt));
    }

    @Test
    public void setThePrinterUp() throws Exception {
        shadowOf(adapter).setEnabled(false);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.more_tab);
        click(main, R.id.printer_view);
        PrintSetActivity settings = next(PrintSetActivity.class);
        assertEquals("未连接", text(settings, R.id.name_tv));
        assertEquals("1", text(settings, R.id.num_tv));

        // Bluetooth is off: the app asks to turn it on, the user agrees
        click(settings, R.id.select_view);
        Intent enable = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        shadowOf(adapter).setEnabled(true);

        click(settings, R.id.select_view);
        PrintListActivity list = next(PrintListActivity.class);
        assertTrue(adapter.isDiscovering());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        found(printer("00:11:22:33:44:55", "GP-58", BluetoothDevice.BOND_NONE));
        BluetoothDevice phone = printer("00:11:22:33:44:66", "小米手机", BluetoothDevice.BOND_NONE);
        shadowOf(phone).setBluetoothClass(new BluetoothClass(BluetoothClass.Device.Major.PHONE));
        found(phone);
        found(printer("00:11:22:33:44:77", null, BluetoothDevice.BOND_NONE));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ListView rows = list.findViewById(R.id.listview);
        assertEquals("GP-58 未连接,未知设备 未连接", rows(rows));

        click(rows.getChildAt(0));
        assertTrue(list.isFinishing());
        resume(settings);
        assertEquals("GP-58", text(settings, R.id.name_tv));

        // copies: never below one
        click(settings, R.id.reduce_tv);
        assertEquals("1", text(settings, R.id.num_tv));
        click(settings, R.id.add_tv);
        click(settings, R.id.add_tv);
        click(settings, R.id.reduce_tv);
        assertEquals("2", text(settings, R.id.num_tv));
        assertEquals(2, AppPreference.getPrintNum());

        Switch auto = (Switch) ((ViewGroup) settings.findViewById(R.id.auto_view)).getChildAt(1);
        assertTrue(auto.isChecked());
        click(settings, R.id.auto_view);
        assertFalse(auto.isChecked());
        assertEquals(0, AppPreference.getPrintAuto());

        click(settings, R.id.print_tv);
        String printed = printed();
        assertEquals(2, count(printed, "示例店铺\n"));
        assertEquals(2, count(printed, "￥100.00\n"));
        assertEquals(2, count(printed, "￥80.00\n"));
        assertEquals(2, count(printed, "\u001d!\u0011"));
    }

    private static String rows(ListView list) {
        layout(list);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            shown.append(i > 0 ? "," : "").append(((TextView) row.getChildAt(0)).getText())
                    .append(' ').append(((TextView) row.getChildAt(1)).getText());
        }
        return shown.toString();
    }

    private static int count(String text, String part) {
        int n = 0;
        for (int at = text.indexOf(part); at >= 0; at = text.indexOf(part, at + 1)) {
            n++;
        }
        return n;
    }
}
