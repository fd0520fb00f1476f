/*
 * Response envelope holding a status code, a message and a typed payload.
 */
package com.dallavex.chuanbei.base;

public class HttpResult<T> {
    public int ret;
    public String msg;
    public T data;
}
