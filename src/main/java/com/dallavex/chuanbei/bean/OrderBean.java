/*
 * Holds one order: the payer as a UserInfoBean, order and pay times, several price and money
 * amounts as doubles, status with its text, refund amount and time, and an ExtendBean of rules and
 * refunds.
 */
package com.dallavex.chuanbei.bean;

import android.databinding.ObservableInt;

public class OrderBean {
    public String id;
    public String member_id;
    public UserInfoBean member;
    public long order_time;
    public String modal;
    public String modal_name;
    public String source;
    public String title;
    public String type;
    public double price;
    public double other_price;
    public double pay_price;
    public String remarks;
    public String pay_type;
    public String pay_type_name;
    public String pay_type_icon;
    public long pay_time;
    public double pay_money;
    public double money;
    public int status;
    public String status_info;
    public String pay_no;
    public String store_bill_id;
    public ExtendBean extend;
    public double refund_money;
    public long refund_time;
    public String store_name;
    public String branch_name;
    public String pay_type_info;
    /**
     * Observable int starting at 0; changing it through set notifies bound views without rebinding
     * the whole order.
     */
    public ObservableInt flag = new ObservableInt(0);
}
