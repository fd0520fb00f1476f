/*
 * Holds one SMS order record with the buyer as a UserInfoBean, float prices, an extend string,
 * order and pay times, and status with text.
 */
package com.dallavex.chuanbei.bean;

public class SmsLogBean {
    public String id;
    public String member_id;
    public String order_sn;
    public UserInfoBean member;
    public String title;
    public float price;
    public float pay_price;
    public String extend;
    public long order_time;
    public long pay_time;
    public int status;
    public String status_info;
}
