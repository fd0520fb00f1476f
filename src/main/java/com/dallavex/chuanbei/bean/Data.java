/*
 * Wraps one page of T items with its PageBean paging info, without a summary.
 */
package com.dallavex.chuanbei.bean;

import java.util.ArrayList;

public class Data<T> {
    public PageBean page;
    public ArrayList<T> list;
}
