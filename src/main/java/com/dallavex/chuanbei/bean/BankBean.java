/*
 * Holds one bank account record with name, address, account, bank name and id, and mobile.
 */
package com.dallavex.chuanbei.bean;

public class BankBean {
    public String id;
    public String name;
    public String address;
    public String account;
    public String bank_name;
    public String bank_id;
    public String mobile;
}
