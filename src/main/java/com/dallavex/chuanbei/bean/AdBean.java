/*
 * Carries one ad entry's event, resource and title strings with a float time value.
 */
package com.dallavex.chuanbei.bean;

public class AdBean {
    public String event;
    public String resource;
    public float time;
    public String title;
}
