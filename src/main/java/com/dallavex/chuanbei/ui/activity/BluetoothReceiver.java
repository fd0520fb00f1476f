/*
 * Reacts to the Bluetooth broadcasts that MainActivity registers for, keeping all state in
 * BluetoothPrinter's static fields, which MainActivity also clears and reads. A newly found
 * imaging-class device is added to the shared device list and, if it is already bonded and
 * auto-connect is on, connected on a new thread. When discovery finishes, a current printer that
 * was not found in this scan is disconnected. The adapter turning off, or being off, also
 * disconnects.
 */
package com.dallavex.chuanbei.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallavex.chuanbei.util.BluetoothPrinter;
import com.dallavex.chuanbei.util.LogUtils;

import rx.Observable;

class BluetoothReceiver extends BroadcastReceiver {

  final MainActivity activity;

  BluetoothReceiver(MainActivity mainActivity) {
    super();
    this.activity = mainActivity;
  }

  @Override public void onReceive(Context context, Intent intent) {
    // 获取带Action动作的Intent
    String action = intent.getAction();
    LogUtils.logInfo(action);
    if (BluetoothDevice.ACTION_FOUND.equals(action)) {// 发现设备
      // 获取Inent中的extra，获取对应发现的蓝牙设备
      BluetoothDevice device = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
      // Only major class IMAGING gets past this check; any other device found during discovery is
      // ignored and never enters the list.
      if (device.getBluetoothClass().getMajorDeviceClass() != BluetoothClass.Device.Major.IMAGING) return;
      System.out.println(device.getName() + "---" + device.getBluetoothClass().getMajorDeviceClass());
      // The contains check keeps each device in the list once, even if discovery reports it more
      // than once.
      if (!BluetoothPrinter.pairedDevices.contains(device)) {
        BluetoothPrinter.pairedDevices.add(device);
      }
      if (device.getBondState() == BluetoothDevice.BOND_BONDED && BluetoothPrinter.autoConnect) {
        // The connect runs on a new thread rather than the broadcast's thread; the emitted 1
        // becomes connectDevice's action argument.
        Observable.just(1).observeOn(rx.schedulers.Schedulers.newThread()).subscribe(integer -> connectDevice(device, integer));
      }
      return;
    }
    if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)){
      // MainActivity clears the list before it starts discovery, so a printer that was not seen in
      // this scan is dropped here.
      if (BluetoothPrinter.device != null && !BluetoothPrinter.pairedDevices.contains(BluetoothPrinter.device)){
        BluetoothPrinter.disconnect();
      }
      return;
    }
    if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
      // The default of 0 matches no case, so an intent without the state extra does nothing.
      switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
        case BluetoothAdapter.STATE_TURNING_ON:
          LogUtils.logError("onReceive---------STATE_TURNING_ON");
          break;
        case BluetoothAdapter.STATE_ON:
          LogUtils.logError("onReceive---------STATE_ON");
          break;
        case BluetoothAdapter.STATE_TURNING_OFF:
          LogUtils.logError("onReceive---------STATE_TURNING_OFF");
          BluetoothPrinter.disconnect();
          break;
        case BluetoothAdapter.STATE_OFF:
          LogUtils.logError("onReceive---------STATE_OFF");
          BluetoothPrinter.disconnect();
          break;
      }
      return;
    }
  }

  /**
   * Disconnecting first releases any previous printer before the device field is replaced;
   * connect() takes no argument and runs only after device points at the new one.
   */
  static void connectDevice(BluetoothDevice device, Integer action) {
    BluetoothPrinter.disconnect();
    BluetoothPrinter.device = device;
    BluetoothPrinter.connect();
  }
}
