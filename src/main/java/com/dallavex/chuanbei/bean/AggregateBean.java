/*
 * Holds a max, min and sum triple, reused by AnalysisBean for several measures.
 */
package com.dallavex.chuanbei.bean;

public class AggregateBean {
    public float max;
    public float min;
    public float sum;
}
