/*
 * Holds one member row: contact fields, pay_time, count, money and sex; selected is observable,
 * starts false and notifies bound views when it flips.
 */
package com.dallavex.chuanbei.bean;

import android.databinding.ObservableBoolean;

public class MemberBean {
    public ObservableBoolean selected = new ObservableBoolean(false);

    public String id;
    public String nickname;
    public String mobile;
    public String avatar;
    public long pay_time;
    public int num;
    public float money;
    public int sex;
}
