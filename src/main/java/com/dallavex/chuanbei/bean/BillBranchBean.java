/*
 * Pairs a branch's id, name and store id with its UnsettledBean figures.
 */
package com.dallavex.chuanbei.bean;

public class BillBranchBean {
    public String id;
    public String name;
    public String storeId;
    public UnsettledBean data;
}
