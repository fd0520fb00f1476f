/*
 * Groups trade figures: a TradeTimeBean series, five TradeLastBean comparisons and
 * per-payment-type totals.
 */
package com.dallavex.chuanbei.bean;

import java.util.List;

public class TradeBean {
    public TradeTimeBean time;
    public TradeLastBean avg;
    public TradeLastBean member;
    public TradeLastBean money;
    public TradeLastBean num;
    public TradeLastBean price;
    public List<TradePayBean> pay;
}
