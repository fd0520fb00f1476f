/*
 * RxJava Func1 that binds an order and a byte array; when invoked with the stream's Integer item,
 * it runs printOrderContent and emits the resulting Boolean.
 */
package com.dallavex.chuanbei.util;

import com.dallavex.chuanbei.bean.OrderBean;

import rx.functions.Func1;

final class OrderPrintFunc implements Func1 {
  private final OrderBean order;
  private final byte[] bytes;

  private OrderPrintFunc(OrderBean order, byte[] bytes) {
    this.order = order;
    this.bytes = bytes;
  }

  public static Func1 of(final OrderBean orderBean, final byte[] bs) {
    return new OrderPrintFunc(orderBean, bs);
  }

  private static Func1 fromOrder(OrderBean orderBean, byte[] bs) {
    return new OrderPrintFunc(orderBean, bs);
  }

  @Override public Object call(Object o) {
    return BluetoothPrinter.printOrderContent(order, bytes, (Integer) o);
  }
}
