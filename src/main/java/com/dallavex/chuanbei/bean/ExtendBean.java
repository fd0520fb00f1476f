/*
 * Holds an order's extra data as OrderBean uses it: a rule list and refund records.
 */
package com.dallavex.chuanbei.bean;

import java.util.List;

public class ExtendBean {
    public List<RuleBean> rule;
    public List<RefundBean> refund;
}
