/*
 * Holds unsettled figures: an int count, two ratios and money as doubles.
 */
package com.dallavex.chuanbei.bean;

public class UnsettledBean {
    public int num;
    public double third_ratio;
    public double ratio;
    public double money;
}
