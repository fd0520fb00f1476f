/*
 * Holds one name and value string pair.
 */
package com.dallavex.chuanbei.bean;

public class ConfigBean {
    public String name;
    public String value;
}
