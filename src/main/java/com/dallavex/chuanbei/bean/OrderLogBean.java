package com.dallavex.chuanbei.bean;

/**
 * title, details and type are strings, null until assigned.
 */
public class OrderLogBean {
    public String title;
    public String details;
    public String type;
}
