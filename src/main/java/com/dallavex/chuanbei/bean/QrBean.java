/*
 * Holds a QR entry: type, type name, info and qrcode string.
 */
package com.dallavex.chuanbei.bean;

public class QrBean {
    public String type;
    public String type_name;
    public String info;
    public String qrcode;
}
