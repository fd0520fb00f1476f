/*
 * Holds counters: count, member and today as ints, money as float, two money amounts as strings.
 */
package com.dallavex.chuanbei.bean;

public class CountBean {

    public int count;
    public String have_money;
    public int member;
    public float money;
    public String pending_money;
    public long time;
    public int today;
}
