/*
 * Groups time, layer and consume breakdowns with YearBean series keyed by string.
 */
package com.dallavex.chuanbei.bean;

import java.util.Map;

public class MemberAnaBean {
    public TimeBean time;
    public LayerBean layer;
    public ConsumeBean consume;
    public Map<String, YearBean> year;
}
