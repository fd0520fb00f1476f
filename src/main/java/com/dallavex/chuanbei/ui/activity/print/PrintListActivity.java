/*
 * Printer-selection screen. It lists the devices held in the shared BluetoothPrinter.pairedDevices
 * list, starts Bluetooth discovery when opened, and connects to a tapped device. initView
 * registers a receiver for discovery broadcasts and shows a progress dialog, which the
 * discovery-finished broadcast dismisses; onDestroy unregisters the receiver and turns
 * BluetoothPrinter.autoConnect back on. A tap goes from the row's PrintDeviceClickListener to
 * connectDevice, which runs connectAndCheck on a new thread through PrintDeviceConnectFunc. The
 * result comes back on the main thread through PrintConnectResultListener to onConnectResult:
 * success finishes the activity, and failure shows a toast.
 */
package com.dallavex.chuanbei.ui.activity.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.databinding.PrintListBinding;
import com.dallavex.chuanbei.util.BluetoothPrinter;
import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.util.ToastUtil;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;

@Router
public class PrintListActivity extends DataBindingActivity<PrintListBinding> {

    private BluetoothAdapter bluetoothAdapter = BluetoothPrinter.bluetoothAdapter;
    private BluetoothDeviceAdapter adapter;
    /**
     * Set only after registerReceiver has run, so onDestroy skips unregisterReceiver when initView
     * closed early for missing Bluetooth. Unregistering a receiver that was never registered
     * throws IllegalArgumentException.
     */
    private boolean registered = false;
    /**
     * Handles two broadcasts. A found device whose major class is IMAGING, the class that covers
     * printers, triggers a list refresh; discovery-finished refreshes the list and dismisses the
     * dialog that initView showed.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.logInfo(action);
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                BluetoothClass bluetoothClass = device.getBluetoothClass();
                // Devices of any other major class are ignored, apart from the action log above.
                if (bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING) {
                    System.out.println(device.getName() + "---" + device.getBluetoothClass().getMajorDeviceClass());
                    adapter.notifyDataSetChanged();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {  // When discovery is finished, refresh the list
                adapter.notifyDataSetChanged();
                progressDialog.dismiss();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_list;
    }

    @Override
    public void initView() {
        setTitle("选择打印机");

        // With no adapter the device has no Bluetooth, so the screen toasts and closes before the
        // list adapter or the receiver is set up, and registered stays false.
        if (BluetoothPrinter.bluetoothAdapter == null) {
            ToastUtil.showToast(context, "该设备不支持蓝牙");
            finish();
        } else {
            adapter = new BluetoothDeviceAdapter();
            viewBinding.listView.setAdapter(adapter);
            // Off for this screen's lifetime. onDestroy sets it to true regardless of its earlier
            // value.
            BluetoothPrinter.autoConnect = false;
            // Stops taps outside the dialog from dismissing it, so it stays until discovery
            // finishes or a connect result arrives.
            progressDialog.setCanceledOnTouchOutside(false);
            // Register for broadcasts when a device is discovered
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            context.registerReceiver(receiver, filter);
            registered = true;
            if (BluetoothPrinter.bluetoothAdapter == null) {
                ToastUtil.showToast(context, "该设备不支持蓝牙");
            } else {
                progressDialog.show();
                BluetoothPrinter.bluetoothAdapter.startDiscovery();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (registered) {
            context.unregisterReceiver(receiver);
        }
        BluetoothPrinter.autoConnect = true;
        super.onDestroy();
    }

    /**
     * Drops any current connection, stores device as the shared BluetoothPrinter.device, and
     * returns what BluetoothPrinter.connect() returns. The Integer argument matches the stream's
     * element type. BluetoothPrinter.device stays set to this device whatever connect returns.
     */
    static Boolean connectAndCheck(BluetoothDevice device, Integer integer) {
        BluetoothPrinter.disconnect();
        BluetoothPrinter.device = device;
        return BluetoothPrinter.connect();
    }

    /**
     * An inner, non-static class, so it can use the activity's context, progressDialog and
     * finish(). Rows are read straight from the shared BluetoothPrinter.pairedDevices, so any
     * change to that list must be followed by notifyDataSetChanged to keep getCount and getView
     * consistent.
     */
    class BluetoothDeviceAdapter extends BaseAdapter {

        private BluetoothDeviceAdapter() {
        }

        @Override
        public int getCount() {
            return BluetoothPrinter.pairedDevices.size();
        }

        @Override
        public Object getItem(int position) {
            return BluetoothPrinter.pairedDevices.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids shift when the list changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Inflates only when no recycled view is offered. A reused view keeps its TextViews
            // and gets new text and a new click listener below.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_print, parent, false);
            }
            final BluetoothDevice device = BluetoothPrinter.pairedDevices.get(position);
            TextView nameView = (TextView) convertView.findViewById(R.id.name_tv);
            TextView stateView = (TextView) convertView.findViewById(R.id.state_tv);
            // StringUtils.isEmpty is true for both null and empty names, so either case gets the
            // fixed fallback label.
            if (StringUtils.isEmpty(device.getName()))
                nameView.setText("未知设备");
            else
                nameView.setText(device.getName());
            // Label priority: the device equal to BluetoothPrinter.device is marked connected even
            // if BluetoothPrinter.connected is false. Otherwise a BOND_BONDING device gets the
            // in-progress label, and every other device gets the not-connected label.
            if (BluetoothPrinter.device != null && BluetoothPrinter.device.equals(device)) {
                stateView.setText("已连接");
            } else {
                if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
                    stateView.setText("连接中");
                } else {
                    stateView.setText("未连接");
                }
            }
            // A fresh listener on each bind ties the row to the device at this position, since the
            // recycled view may have belonged to another device.
            convertView.setOnClickListener(PrintDeviceClickListener.create(BluetoothDeviceAdapter.this, device));
            return convertView;
        }

        final void connectDevice(final BluetoothDevice device, View view) {
            // Only a device that is both the current one and connected skips reconnecting. The
            // same device while disconnected goes through a full connect again.
            if (BluetoothPrinter.device != null && BluetoothPrinter.device.equals(device) && BluetoothPrinter.connected) {
                finish();
            } else {
                progressDialog.show();
                // Observable.just(1) only starts the chain. The first observeOn moves the map onto
                // a new thread, and the second brings the result back to the main thread for the
                // UI work in onConnectResult. The Subscription is not kept, so nothing here
                // cancels a connect that is still running when the screen closes.
                Observable.just(Integer.valueOf(1))
                        .observeOn(rx.schedulers.Schedulers.newThread())
                        .map(PrintDeviceConnectFunc.create(device))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(PrintConnectResultListener.create(BluetoothDeviceAdapter.this));
            }
        }

        /**
         * Dismisses the dialog first in both outcomes. On true the screen closes, and
         * PrintSetActivity re-reads BluetoothPrinter.device in its onResume to show the new name.
         */
        final void onConnectResult(Boolean aBoolean) {
            progressDialog.dismiss();
            if (aBoolean) {
                finish();
            } else {
                ToastUtil.showToast(context, "连接失败！");
            }
        }
    }
}
