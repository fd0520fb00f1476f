/*
 * Row click handler that getView creates for one paired device. A click asks the adapter to
 * connect to that device, which either finishes the screen if it is already connected or starts a
 * background connect.
 */
package com.dallavex.chuanbei.ui.activity.print;

import android.bluetooth.BluetoothDevice;
import android.view.View;

// Connects to the clicked device through the list adapter.
final class PrintDeviceClickListener implements View.OnClickListener {
  private final PrintListActivity.BluetoothDeviceAdapter adapter;
  /**
   * Captured when getView binds the row, and getView sets a new listener every time, so a reused
   * row view always points at its current device.
   */
  private final BluetoothDevice device;

  private PrintDeviceClickListener(PrintListActivity.BluetoothDeviceAdapter adapter, BluetoothDevice device) {
    this.adapter = adapter;
    this.device = device;
  }

  public static View.OnClickListener create(PrintListActivity.BluetoothDeviceAdapter adapter, BluetoothDevice device) {
    return new PrintDeviceClickListener(adapter, device);
  }

  private static View.OnClickListener createInternal(PrintListActivity.BluetoothDeviceAdapter adapter, BluetoothDevice device) {
    return new PrintDeviceClickListener(adapter, device);
  }

  @Override
  public void onClick(View view) {
    adapter.connectDevice(device, view);
  }

}
