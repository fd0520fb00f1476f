/*
 * Wraps one page of T items with its PageBean paging info and a BillBean summary.
 */
package com.dallavex.chuanbei.bean;

import java.util.ArrayList;

public class DLIST<T> {
    public ArrayList<T> list;
    public PageBean page;
    public BillBean summary;
}
