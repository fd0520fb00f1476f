/*
 * Holds an update notice: int code, version, download string and details.
 */
package com.dallavex.chuanbei.bean;

public class UpdateBean {
    public int code;
    public String version;
    public String download;
    public String details;
}
