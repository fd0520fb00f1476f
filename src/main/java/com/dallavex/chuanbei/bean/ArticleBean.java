/*
 * Holds one article record: content fields, a read count and status, plus the creating and last
 * editing member with their times as long values.
 */
package com.dallavex.chuanbei.bean;

public class ArticleBean {
    public String id;
    public String title;
    public String image;
    public String type;
    public int read;
    public int status;
    public String details;
    public long create_time;
    public String member_id;
    public String member_name;
    public String edit_member_id;
    public String edit_member_name;
    public long edit_time;
    public String url;
    public String type_info;
}
