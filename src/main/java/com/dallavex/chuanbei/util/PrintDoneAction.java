package com.dallavex.chuanbei.util;

import rx.c.c;

final class PrintDoneAction implements c {
  private static final PrintDoneAction INSTANCE = new PrintDoneAction();

  private PrintDoneAction() {
  }

  public static c getInstance() {
    return INSTANCE;
  }

  @Override public void call(Object o) {
    BluetoothPrinter.onPrintFinished((Boolean) o);
  }
}
