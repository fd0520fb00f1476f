/*
 * Holds today and last-week values as floats, plus two integer counts.
 */
package com.dallavex.chuanbei.bean;

public class TradeLastBean {
    public float today;
    public float last_week;
    public int last_week_old;
    public int old;
}
