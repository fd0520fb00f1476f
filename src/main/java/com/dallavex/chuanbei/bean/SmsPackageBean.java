/*
 * Holds one SMS package offer with counts, price and begin and end times; selected is observable
 * and starts false for bound views.
 */
package com.dallavex.chuanbei.bean;

import android.databinding.ObservableBoolean;

public class SmsPackageBean {
    public ObservableBoolean selected = new ObservableBoolean(false);

    public String id;
    public int num;
    public int sms;
    public float price;
    public long begin_time;
    public long end_time;
}
