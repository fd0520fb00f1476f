/*
 * Last step of a printer connection stream. It receives the Boolean connect result on the main
 * thread and passes it to BluetoothDeviceAdapter.onConnectResult, which dismisses the progress
 * dialog and then either finishes the screen or shows a toast.
 */
package com.dallavex.chuanbei.ui.activity.print;

// Hands the connection result back to the list adapter.
final class PrintConnectResultListener implements rx.functions.Action1 {
  private final PrintListActivity.BluetoothDeviceAdapter adapter;

  private PrintConnectResultListener(PrintListActivity.BluetoothDeviceAdapter adapter) {
    this.adapter = adapter;
  }

  public static rx.functions.Action1 create(PrintListActivity.BluetoothDeviceAdapter adapter) {
    return new PrintConnectResultListener(adapter);
  }

  private static rx.functions.Action1 createInternal(PrintListActivity.BluetoothDeviceAdapter adapter) {
    return new PrintConnectResultListener(adapter);
  }

  @Override
  public void call(Object aBoolean) {
    // A null result passes this cast but throws NullPointerException when onConnectResult unboxes
    // it in its if.
    adapter.onConnectResult((Boolean) aBoolean);
  }

}
