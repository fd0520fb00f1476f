/*
 * Holds one named color option with an id and a string value.
 */
package com.dallavex.chuanbei.bean;

public class ColorBean {
    public String name;
    public String id;
    public String value;
}
