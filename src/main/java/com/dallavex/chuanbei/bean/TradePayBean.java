/*
 * Holds one payment type's name, icon and float money total.
 */
package com.dallavex.chuanbei.bean;

public class TradePayBean {
    public String type;
    public String name;
    public float money;
    public String icon;
}
