/*
 * Pairs an auth string and a name with a target Class and a Drawable icon.
 */
package com.dallavex.chuanbei.bean;

import android.graphics.drawable.Drawable;

public class HomeAuthBean {
    public String auth;
    public String name;
    public Class target;
    public Drawable icon;
}
