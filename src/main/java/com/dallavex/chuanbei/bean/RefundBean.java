/*
 * Records one refund: float amount, time, and the member id and name.
 */
package com.dallavex.chuanbei.bean;

public class RefundBean {
    public float money;
    public long time;
    public String member_id;
    public String member_name;
}
