/*
 * Holds one rule with title, desc and an is_open int; value is untyped, so readers cast it by
 * runtime type, and time starts as an empty list.
 */
package com.dallavex.chuanbei.bean;

import java.util.ArrayList;
import java.util.List;

public class RuleBean {
    public String title;
    public String desc;
    public int is_open;
    public Object value;
    public String ident;
    public List<SaleTimeBean> time = new ArrayList<>();
}
