/*
 * Describes one permission item that a bound view can mark through the observable selected flag;
 * api nests child items of the same type and stays null until assigned, so walkers must check it.
 */
package com.dallavex.chuanbei.bean;

import android.databinding.ObservableBoolean;

import java.util.List;

public class AuthItemBean {
    public ObservableBoolean selected = new ObservableBoolean(false);

    public String name;
    public String title;
    public String desc;
    public boolean must;
    public boolean last;
    public List<AuthItemBean> api;
}
