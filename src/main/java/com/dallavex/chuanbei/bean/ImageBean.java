/*
 * Holds one image entry: id, name and a string value.
 */
package com.dallavex.chuanbei.bean;

public class ImageBean {
    public String id;
    public String name;
    public String value;
}
