/*
 * Holds a year and five integer counts, used as MemberAnaBean's layer breakdown.
 */
package com.dallavex.chuanbei.bean;

public class LayerBean {
    public int year;
    public int total;
    public int potential;
    public int repeats;
    public int losses;
    public int news;
}
