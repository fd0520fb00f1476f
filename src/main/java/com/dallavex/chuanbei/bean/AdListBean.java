/*
 * Groups a list of AdBean entries with a count, a status flag and one AdConfig.
 */
package com.dallavex.chuanbei.bean;

import java.util.List;

public class AdListBean {
    public boolean status;
    public List<AdBean> list;
    public int count;
    public AdConfig config;
}
