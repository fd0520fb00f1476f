/*
 * Holds a sign string and an integer is_legal flag.
 */
package com.dallavex.chuanbei.bean;

public class SignBean {
    public String sign;
    public int is_legal;
}
