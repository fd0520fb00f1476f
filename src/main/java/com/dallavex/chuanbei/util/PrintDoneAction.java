/*
 * Stateless singleton Action1 that casts each emitted item to Boolean and passes it to
 * onPrintFinished.
 */
package com.dallavex.chuanbei.util;

import rx.functions.Action1;

final class PrintDoneAction implements Action1 {
  private static final PrintDoneAction INSTANCE = new PrintDoneAction();

  private PrintDoneAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override public void call(Object o) {
    BluetoothPrinter.onPrintFinished((Boolean) o);
  }
}
