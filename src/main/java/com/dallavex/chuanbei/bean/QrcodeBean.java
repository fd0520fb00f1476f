/*
 * Holds one QR code record: code, url, begin and end times, owner, branch and target member names
 * and ids, status, and its list of QrAppBean applications.
 */
package com.dallavex.chuanbei.bean;

import java.util.List;

public class QrcodeBean {
    public List<QrAppBean> application;
    public String id;
    public String name;
    public String code;
    public long end_time;
    public long begin_time;
    public String details;
    public String url;
    public String member_name;
    public String member_id;
    public String branch_name;
    public String to_member_id;
    public String to_member_name;
    public int status;
}
