/*
 * Holds one sale time entry; rule is an untyped list that starts empty.
 */
package com.dallavex.chuanbei.bean;

import java.util.ArrayList;
import java.util.List;

public class SaleTimeBean {
    public String type;
    public String sale;
    public List<Object> rule = new ArrayList<>();
}
