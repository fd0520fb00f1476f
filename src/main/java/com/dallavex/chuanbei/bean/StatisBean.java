/*
 * Holds one statistics point: a time label and a float value.
 */
package com.dallavex.chuanbei.bean;

public class StatisBean {
    public String time;
    public float data;
}
