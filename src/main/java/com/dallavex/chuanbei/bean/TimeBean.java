/*
 * Holds six integer counts, one for each named part of the day.
 */
package com.dallavex.chuanbei.bean;

public class TimeBean {
    public int wee_hours;
    public int morning;
    public int noon;
    public int afternoon;
    public int night;
    public int late_night;
}
