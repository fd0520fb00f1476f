/*
 * Holds an SMS order's payment outcome: pay type and serial, pay time, status, balance and amounts
 * as floats.
 */
package com.dallavex.chuanbei.bean;

public class SmsOrderBean {
    public String pay_type;
    public String pay_type_name;
    public String pay_sn;
    public long pay_time;
    public int status;
    public String status_name;
    public float balance_money;
    public String order_sn;
    public float money;
    public float pay_money;
}
