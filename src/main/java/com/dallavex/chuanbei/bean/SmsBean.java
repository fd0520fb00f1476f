/*
 * Holds one SMS send record: sender, message, int counts, failure text, create, scheduled and send
 * times, and status with its text.
 */
package com.dallavex.chuanbei.bean;

public class SmsBean {
    public String id;
    public String member_id;
    public String member_name;
    public int num;
    public String message;
    public int mobile;
    public int sms;
    public String fail_msg;
    public long create_time;
    public String truename;
    public long timing_send;
    public long send_time;
    public int status;
    public String status_info;
}
