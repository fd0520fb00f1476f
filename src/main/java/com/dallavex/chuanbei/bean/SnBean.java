/*
 * Holds a float amount with its order and pay serial strings.
 */
package com.dallavex.chuanbei.bean;

public class SnBean {
    public float money;
    public String order_sn;
    public String pay_sn;
}
