/*
 * Holds one page of OrderBean results with a count, AnalysisBean aggregates and a tips string.
 */
package com.dallavex.chuanbei.bean;

import java.util.ArrayList;

public class OrderAnaBean {
    public int count;
    public PageBean page;
    public ArrayList<OrderBean> list;
    public AnalysisBean aggregate;
    public String tips;
}
