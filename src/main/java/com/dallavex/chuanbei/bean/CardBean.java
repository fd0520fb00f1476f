/*
 * Holds one card record with display fields, counts, status, begin, end and create times, and a
 * list of rules.
 */
package com.dallavex.chuanbei.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CardBean implements Serializable{

    public String id;
    public String name;
    public String image;
    public String color;
    public String color_id;
    public String url;
    public int number;
    public int people;
    /**
     * Starts as an empty string, as rule below starts as an empty list, so a fresh card reads
     * without null checks.
     */
    public String details = "";
    public int status;
    public long begin_time;
    public long end_time;
    public long create_time;
    public List<RuleBean> rule = new ArrayList<>();
    public int state;
}
