package com.dallavex.chuanbei.util;

import com.dallavex.chuanbei.bean.OrderBean;

import rx.c.o;

final class OrderPrintFunc implements o {
  private final OrderBean order;
  private final byte[] bytes;

  private OrderPrintFunc(OrderBean order, byte[] bytes) {
    this.order = order;
    this.bytes = bytes;
  }

  public static o of(final OrderBean orderBean, final byte[] bs) {
    return new OrderPrintFunc(orderBean, bs);
  }

  private static o fromOrder(OrderBean orderBean, byte[] bs) {
    return new OrderPrintFunc(orderBean, bs);
  }

  @Override public Object call(Object o) {
    return BluetoothPrinter.printOrderContent(order, bytes, (Integer) o);
  }
}
