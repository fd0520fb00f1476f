/*
 * Data source that takes a parameter map and returns an untyped Observable.
 */
package com.dallavex.chuanbei.base;

import com.dallavex.chuanbei.bean.Data;

import java.util.HashMap;

import rx.Observable;

public interface NetRepository {
    Observable getData(HashMap<String,Object> map);
}
