/*
 * A single shared Rx action that casts each emitted value to Long and hands it to the static
 * OrderCustomActivity$2.onTick.
 */
package com.dallavex.chuanbei.ui.activity.order;

// Stateless action, shared as a single instance.
final class OrderCustomLongSubscriber implements rx.functions.Action1 {
  private static final OrderCustomLongSubscriber INSTANCE = new OrderCustomLongSubscriber();

  private OrderCustomLongSubscriber() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    // A value that is not a Long makes this cast throw ClassCastException.
    OrderCustomActivity$2.onTick((java.lang.Long) o);
  }

}
