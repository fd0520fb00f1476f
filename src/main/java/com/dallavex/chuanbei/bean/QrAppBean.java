/*
 * Holds one application attached to a QR code, with an int value, key and in_use flag.
 */
package com.dallavex.chuanbei.bean;

public class QrAppBean {
    public String id;
    public String name;
    public String icon;
    public int value;
    public String key;
    public boolean in_use;
    public String url; //绑定 跳转使用
}
