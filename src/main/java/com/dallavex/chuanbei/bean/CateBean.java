/*
 * Holds one category node with parent_id and sort values; list holds child CateBean nodes and
 * starts empty, so a leaf needs no null check, and select is a plain flag.
 */
package com.dallavex.chuanbei.bean;

import java.util.ArrayList;
import java.util.List;

public class CateBean {
    public int id;
    public String name;
    public String ident;
    public int parent_id;
    public int sort;
    public int num;
    public boolean status;
    public int mchbig_id;
    public List<CateBean> list = new ArrayList<>();
    public boolean select;
}
