/*
 * Printer settings screen that reads and writes AppPreference values and acts on the shared
 * BluetoothPrinter. initView loads the auto-print flag into an ObservableInt bound to the layout
 * and shows the saved copy count. onResume shows the current device name each time the screen
 * comes back, for example after PrintListActivity finishes. onClick dispatches on view id: it
 * opens device selection once Bluetooth is on, changes the copy count, toggles auto-print, resets
 * the connection, and prints the saved number of copies.
 */
package com.dallavex.chuanbei.ui.activity.print;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.databinding.ObservableInt;
import android.view.View;

import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.databinding.PrintSetBinding;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.util.BluetoothPrinter;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.ToastUtil;

import org.apache.commons.lang3.StringUtils;

@Router
public class PrintSetActivity extends DataBindingActivity<PrintSetBinding> implements View.OnClickListener {

    /**
     * Bound to the layout in initView, so setting it updates the view without further calls. It
     * mirrors AppPreference's auto-print value, which this class sets only to 0 or 1.
     */
    private ObservableInt status = new ObservableInt();

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_set;
    }

    @Override
    public void initView() {
        setTitle("打印设置");
        status.set(AppPreference.getPrintAuto());
        viewBinding.setClickHandler(this);
        viewBinding.setStatus(status);
        // Appending "" turns the int into its decimal text for setText(CharSequence). Passing the
        // bare int would select the resource-id overload instead.
        viewBinding.numText.setText(AppPreference.getPrintNum() + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume so the label reflects a device just chosen in PrintListActivity.
        if (BluetoothPrinter.device == null) {
            viewBinding.nameText.setText("未连接");
        } else {
            if (StringUtils.isEmpty(BluetoothPrinter.device.getName()))
                viewBinding.nameText.setText("未知设备");
            else
                viewBinding.nameText.setText(BluetoothPrinter.device.getName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_view:
                // Opens the device list only when Bluetooth exists and is on. Otherwise
                // checkBluetoothEnabled has already shown a toast or an enable request.
                if (checkBluetoothEnabled()) {
                    Navigator.startActivity(PrintListActivity.class);
                }
                break;
            case R.id.reduce_tv:
                // Keeps the count at 1 or more. At 1 the tap just shows 1 again; at 3 it saves and
                // shows 2.
                if (AppPreference.getPrintNum() > 1) {
                    AppPreference.setPrintNum(AppPreference.getPrintNum() - 1);
                }
                viewBinding.numText.setText(AppPreference.getPrintNum() + "");
                break;
            case R.id.add_tv:
                // No upper limit is applied here.
                AppPreference.setPrintNum(AppPreference.getPrintNum() + 1);
                viewBinding.numText.setText(AppPreference.getPrintNum() + "");
                break;
            case R.id.auto_view:
                // Any stored value other than 1 switches auto-print on. The preference and the
                // bound status change together, so the view matches what is saved.
                if (AppPreference.getPrintAuto() == 1) {
                    AppPreference.setPrintAuto(0);
                    status.set(0);
                } else {
                    AppPreference.setPrintAuto(1);
                    status.set(1);
                }
                break;
            case R.id.init_view:
                // Drops the connection and empties the shared pairedDevices list, so
                // PrintListActivity shows no rows until something fills that list again.
                BluetoothPrinter.disconnect();
                BluetoothPrinter.pairedDevices.clear();
                viewBinding.nameText.setText("未连接");
                break;
            case R.id.print_tv:
                // Calls printOrder once per saved copy with a null order. The count is read again
                // from AppPreference on every loop check.
                for (int i = 0; i < AppPreference.getPrintNum(); i++) {
                    BluetoothPrinter.printOrder(context, null);
                }
                break;
        }
    }

    /**
     * Returns true only when a Bluetooth adapter exists and is enabled. With no adapter it shows a
     * toast. With Bluetooth off it launches the system enable request and returns false, so the
     * user has to tap again after turning Bluetooth on.
     */
    private boolean checkBluetoothEnabled() {
        if (BluetoothPrinter.bluetoothAdapter == null) {
            ToastUtil.showToast("该设备不支持蓝牙");
        } else {
            if (!BluetoothPrinter.bluetoothAdapter.isEnabled()) {
                // Ask the user to turn Bluetooth on.
                Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                enableBT.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
                context.startActivity(enableBT);
            } else {
                return true;
            }
        }
        return false;
    }


}
