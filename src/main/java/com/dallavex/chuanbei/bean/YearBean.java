/*
 * Holds money and count float series, stored per key in MemberAnaBean's year map.
 */
package com.dallavex.chuanbei.bean;

import java.util.List;

public class YearBean {
    public List<Float> money;
    public List<Float> num;
}
