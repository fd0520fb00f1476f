/*
 * Holds consumption statistics: average money, count, total money, two time strings and a month
 * number.
 */
package com.dallavex.chuanbei.bean;

public class ConsumeBean {
    public float avg_money;
    public int num;
    public float money;
    public String pay_time;
    public String time;
    public int month;
}
