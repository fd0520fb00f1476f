/*
 * Holds paging state: a total count and a hasmore flag.
 */
package com.dallavex.chuanbei.bean;

public class PageBean {
    public int total;
    public boolean hasmore;
}
