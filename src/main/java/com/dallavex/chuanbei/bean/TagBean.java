/*
 * Holds one tag with type, status, count and a TagRuleBean rule; selected is observable and starts
 * false for bound views.
 */
package com.dallavex.chuanbei.bean;

import android.databinding.ObservableBoolean;

public class TagBean {
    public ObservableBoolean selected = new ObservableBoolean(false);

    public String id;
    public String name;
    public String type;
    public boolean status;
    public int count;
    public TagRuleBean rule;
}
