/*
 * Rx mapping step built by connectDevice. It replaces the emitted Integer with the Boolean that
 * PrintListActivity.connectAndCheck returns for the captured device.
 */
package com.dallavex.chuanbei.ui.activity.print;

import android.bluetooth.BluetoothDevice;

// Maps the trigger value to the result of connecting to the device.
final class PrintDeviceConnectFunc implements rx.functions.Func1 {
  private final BluetoothDevice device;

  private PrintDeviceConnectFunc(BluetoothDevice device) {
    this.device = device;
  }

  public static rx.functions.Func1 create(BluetoothDevice device) {
    return new PrintDeviceConnectFunc(device);
  }

  private static rx.functions.Func1 createInternal(BluetoothDevice device) {
    return new PrintDeviceConnectFunc(device);
  }

  @Override
  public Object call(Object integer) {
    // Runs on the thread chosen by the preceding observeOn. In connectDevice that is a new thread,
    // which keeps the connect call off the main thread.
    return PrintListActivity.connectAndCheck(device, (Integer)integer);
  }

}
