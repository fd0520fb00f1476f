/*
 * Holds a level name with an integer icon value and a num count.
 */
package com.dallavex.chuanbei.bean;

public class LevelBean {
    public int icon;
    public String name;
    public int num;
}
