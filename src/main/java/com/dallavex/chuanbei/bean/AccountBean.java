/*
 * Holds one account record in public fields, nesting the member's details as a UserInfoBean.
 */
package com.dallavex.chuanbei.bean;

public class AccountBean {
    public String id;
    public String auth_name;
    public long create_time;
    public boolean status;
    public String member_id;
    public String store_auth_id;
    public boolean is_admin;
    public UserInfoBean member;
}
