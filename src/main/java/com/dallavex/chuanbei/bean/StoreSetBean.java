package com.dallavex.chuanbei.bean;

/**
 * Switches are ints, not booleans; see each field's values.
 */
public class StoreSetBean {
    public int is_remarks; // 客户信息显示开关
    public int is_not_card; //非储值卡支付开关
    public int auto_bill;// 是1否0自动小票 是1否0自动对账
    public int auto_bill_time;// 对账时间  是1否0小时
    public int ui_type;// 是否清爽版 清爽版1 ,简洁版0

}
