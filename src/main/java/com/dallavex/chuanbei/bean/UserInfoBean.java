/*
 * Holds one user's profile, login time and ip, token, status, consumption totals, level, a
 * RemarkBean and a tag list; orders, accounts and SMS logs nest it.
 */
package com.dallavex.chuanbei.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfoBean implements Serializable{
    public String id;
    public String username;
    public String truename;
    public String nickname;
    public String mobile;
    public String avatar;
    public long login_time;
    public String login_ip;
    public String token;
    public boolean status;
    public int sex;
    public float consume_money;
    public int consume_num;
    public int level;
    public boolean is_cpwd;
    public RemarkBean remark;
    public List<String> tags;
}
