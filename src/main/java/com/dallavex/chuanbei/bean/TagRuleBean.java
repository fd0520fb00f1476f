/*
 * Holds a tag rule's time, money and num conditions as strings.
 */
package com.dallavex.chuanbei.bean;

public class TagRuleBean {
    public String time;
    public String money;
    public String num;
}
