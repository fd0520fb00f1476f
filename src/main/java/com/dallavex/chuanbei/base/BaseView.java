package com.dallavex.chuanbei.base;

/**
 * 标记接口：实现它的Activity才会创建Presenter
 */

public interface BaseView {
}
