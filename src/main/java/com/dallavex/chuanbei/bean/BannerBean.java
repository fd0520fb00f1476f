/*
 * Holds one banner entry: id, name, type, content and type_info strings.
 */
package com.dallavex.chuanbei.bean;

public class BannerBean {
    public String id;
    public String name;
    public String type;
    public String content;
    public String type_info;
}
