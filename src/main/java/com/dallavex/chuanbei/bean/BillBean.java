/*
 * Holds a bill summary: count, money, two ratios, total and a date string.
 */
package com.dallavex.chuanbei.bean;

public class BillBean {
    public int num;
    public double money;
    public double ratio;
    public double third_ratio;
    public double total;
    public String date;
}
