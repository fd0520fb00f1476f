/*
 * Holds an upload result: url, path and id strings.
 */
package com.dallavex.chuanbei.bean;

public class UploadBean {
    public String url;
    public String path;
    public String id;
}
