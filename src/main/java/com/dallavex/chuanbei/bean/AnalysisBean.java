/*
 * Groups AggregateBean max/min/sum figures for money, refund money and price with three integer
 * money counts.
 */
package com.dallavex.chuanbei.bean;

public class AnalysisBean {
    public AggregateBean money;
    public int money_total;
    public int money_member;
    public int money_category;
    public AggregateBean refund_money;
    public AggregateBean price;
}
