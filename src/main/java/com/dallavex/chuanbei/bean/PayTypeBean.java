/*
 * Holds one payment type option: value, display name and icon string.
 */
package com.dallavex.chuanbei.bean;

public class PayTypeBean {
    public String value;
    public String name;
    public String icon;
}
