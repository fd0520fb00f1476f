/*
 * Holds a user's remark fields: name, sex, birthday, idcard and details.
 */
package com.dallavex.chuanbei.bean;

public class RemarkBean {
    public String name;
    public int sex;
    public String birthday;
    public String idcard;
    public String details;
}
